/*
 * Binds the amigo_activity_account layout, a ConstraintLayout root that holds two card views, a
 * top section, password and feedback sections with their own ConstraintLayouts, guidelines, text
 * views and images, a confirm button and a nested toolbar binding. inflate creates the view tree
 * from the layout resource, optionally adds it to a parent, and delegates to bind. bind checks
 * nineteen child ids in a fixed order and either builds an instance with every field set or throws
 * a NullPointerException that names the first missing id. The only constructor is private, so bind
 * is the only path to an instance and each view field is non-null.
 */
package sun.brasavel.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.brasavel.ui.R;

public final class AmigoActivityAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView accountCardView;

  @NonNull
  public final CardView accountDetailCardView;

  @NonNull
  public final AppCompatTextView accountName;

  @NonNull
  public final ShapeableImageView amigoAccountAvatar;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatImageView feedBackAvatar;

  @NonNull
  public final AppCompatImageView feedbackImageView;

  @NonNull
  public final ConstraintLayout feedbackLay;

  /**
   * Guidelines are zero-size helper views that ConstraintLayout uses for positioning; they are
   * bound like any other child, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline feedbackLayGuideline;

  @NonNull
  public final AppCompatTextView feedbackName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView passwordAccountName;

  @NonNull
  public final AppCompatImageView passwordAmigoAccountAvatar;

  @NonNull
  public final Guideline passwordGuideline;

  @NonNull
  public final AppCompatImageView passwordImageView;

  @NonNull
  public final ConstraintLayout passwordLay;

  /**
   * The name is spelled toBar here to match the R.id.toolBar resource, while the other bindings in
   * this package use toolbar.
   */
  @NonNull
  public final AppActivityBaseBackBinding toolBar;

  @NonNull
  public final ConstraintLayout topLay;

  /**
   * The parameter order follows the alphabetical lookup order in bind, with the toolbar binding
   * taking the place of the raw toolBar view.
   */
  private AmigoActivityAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView accountCardView, @NonNull CardView accountDetailCardView,
      @NonNull AppCompatTextView accountName, @NonNull ShapeableImageView amigoAccountAvatar,
      @NonNull AppCompatButton confirm, @NonNull AppCompatImageView feedBackAvatar,
      @NonNull AppCompatImageView feedbackImageView, @NonNull ConstraintLayout feedbackLay,
      @NonNull Guideline feedbackLayGuideline, @NonNull AppCompatTextView feedbackName,
      @NonNull Guideline guideline, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView passwordAccountName,
      @NonNull AppCompatImageView passwordAmigoAccountAvatar, @NonNull Guideline passwordGuideline,
      @NonNull AppCompatImageView passwordImageView, @NonNull ConstraintLayout passwordLay,
      @NonNull AppActivityBaseBackBinding toolBar, @NonNull ConstraintLayout topLay) {
    this.rootView = rootView;
    this.accountCardView = accountCardView;
    this.accountDetailCardView = accountDetailCardView;
    this.accountName = accountName;
    this.amigoAccountAvatar = amigoAccountAvatar;
    this.confirm = confirm;
    this.feedBackAvatar = feedBackAvatar;
    this.feedbackImageView = feedbackImageView;
    this.feedbackLay = feedbackLay;
    this.feedbackLayGuideline = feedbackLayGuideline;
    this.feedbackName = feedbackName;
    this.guideline = guideline;
    this.imageView = imageView;
    this.passwordAccountName = passwordAccountName;
    this.passwordAmigoAccountAvatar = passwordAmigoAccountAvatar;
    this.passwordGuideline = passwordGuideline;
    this.passwordImageView = passwordImageView;
    this.passwordLay = passwordLay;
    this.toolBar = toolBar;
    this.topLay = topLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmigoActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so the inflated root's layout_ attributes are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmigoActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly; addView below does that only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.amigo_activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmigoActivityAccountBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.accountCardView;
      // The checks run in sequence, so when several views are missing, only the earliest in this
      // order appears in the message, from accountCardView first to topLay last.
      CardView accountCardView = ViewBindings.findChildViewById(rootView, id);
      if (accountCardView == null) {
        break missingId;
      }

      id = R.id.accountDetailCardView;
      CardView accountDetailCardView = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailCardView == null) {
        break missingId;
      }

      id = R.id.accountName;
      AppCompatTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.amigoAccountAvatar;
      ShapeableImageView amigoAccountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (amigoAccountAvatar == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.feedBackAvatar;
      AppCompatImageView feedBackAvatar = ViewBindings.findChildViewById(rootView, id);
      if (feedBackAvatar == null) {
        break missingId;
      }

      id = R.id.feedbackImageView;
      AppCompatImageView feedbackImageView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImageView == null) {
        break missingId;
      }

      id = R.id.feedbackLay;
      ConstraintLayout feedbackLay = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLay == null) {
        break missingId;
      }

      id = R.id.feedbackLayGuideline;
      Guideline feedbackLayGuideline = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayGuideline == null) {
        break missingId;
      }

      id = R.id.feedbackName;
      AppCompatTextView feedbackName = ViewBindings.findChildViewById(rootView, id);
      if (feedbackName == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.passwordAccountName;
      AppCompatTextView passwordAccountName = ViewBindings.findChildViewById(rootView, id);
      if (passwordAccountName == null) {
        break missingId;
      }

      id = R.id.passwordAmigoAccountAvatar;
      // If the view with this id is of a class other than AppCompatImageView or one of its
      // subclasses, the generic lookup throws ClassCastException before the null check runs.
      AppCompatImageView passwordAmigoAccountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (passwordAmigoAccountAvatar == null) {
        break missingId;
      }

      id = R.id.passwordGuideline;
      Guideline passwordGuideline = ViewBindings.findChildViewById(rootView, id);
      if (passwordGuideline == null) {
        break missingId;
      }

      id = R.id.passwordImageView;
      AppCompatImageView passwordImageView = ViewBindings.findChildViewById(rootView, id);
      if (passwordImageView == null) {
        break missingId;
      }

      id = R.id.passwordLay;
      ConstraintLayout passwordLay = ViewBindings.findChildViewById(rootView, id);
      if (passwordLay == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The raw toolBar view is handed to the nested binding, which resolves its own children; the
      // resulting object, not the View, is what gets stored.
      AppActivityBaseBackBinding binding_toolBar = AppActivityBaseBackBinding.bind(toolBar);

      id = R.id.topLay;
      // topLay is checked after the toolbar binding is created, so a missing topLay discards that
      // binding when the exception is thrown.
      ConstraintLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed, so a root of another class
      // throws ClassCastException rather than the missing-view exception.
      return new AmigoActivityAccountBinding((ConstraintLayout) rootView, accountCardView,
          accountDetailCardView, accountName, amigoAccountAvatar, confirm, feedBackAvatar,
          feedbackImageView, feedbackLay, feedbackLayGuideline, feedbackName, guideline, imageView,
          passwordAccountName, passwordAmigoAccountAvatar, passwordGuideline, passwordImageView,
          passwordLay, binding_toolBar, topLay);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
