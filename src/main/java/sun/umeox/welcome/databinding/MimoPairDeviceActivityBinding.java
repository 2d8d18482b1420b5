/*
 * Wraps the pair-device layout and exposes its eight required child views as final fields, with
 * the toolbar held as a nested binding. inflate builds the view tree and hands its root to bind.
 * bind looks up each child once and calls the private constructor, so every instance arrives fully
 * populated or is never created.
 */
package sun.umeox.welcome.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.welcome.R;

public final class MimoPairDeviceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView continueCardView;

  @NonNull
  public final AppCompatTextView explainTextView;

  @NonNull
  public final AppCompatButton pairtButton;

  @NonNull
  public final AppCompatTextView powerTextView;

  /**
   * Holds a binding built over the toolbar view, not the view itself, so the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final CardView watchCardView;

  @NonNull
  public final AppCompatImageView watchImage;

  private MimoPairDeviceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView continueCardView, @NonNull AppCompatTextView explainTextView,
      @NonNull AppCompatButton pairtButton, @NonNull AppCompatTextView powerTextView,
      @NonNull AppActivityBaseBackBinding toolbar, @NonNull AppCompatImageView topImage,
      @NonNull CardView watchCardView, @NonNull AppCompatImageView watchImage) {
    this.rootView = rootView;
    this.continueCardView = continueCardView;
    this.explainTextView = explainTextView;
    this.pairtButton = pairtButton;
    this.powerTextView = powerTextView;
    this.toolbar = toolbar;
    this.topImage = topImage;
    this.watchCardView = watchCardView;
    this.watchImage = watchImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MimoPairDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container; use the
    // three-argument form when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MimoPairDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here; parent is passed only so the root's layout
    // parameters come from it. Attaching by hand below needs a non-null parent whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.mimo_pair_device_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MimoPairDeviceActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still naming that view,
    // so the return is skipped. For example, if only watchCardView is missing, six lookups succeed
    // and the message names the watchCardView resource.
    missingId: {
      id = R.id.continueCardView;
      CardView continueCardView = ViewBindings.findChildViewById(rootView, id);
      if (continueCardView == null) {
        break missingId;
      }

      id = R.id.explainTextView;
      AppCompatTextView explainTextView = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView == null) {
        break missingId;
      }

      id = R.id.pairtButton;
      AppCompatButton pairtButton = ViewBindings.findChildViewById(rootView, id);
      if (pairtButton == null) {
        break missingId;
      }

      id = R.id.powerTextView;
      AppCompatTextView powerTextView = ViewBindings.findChildViewById(rootView, id);
      if (powerTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding does its own child lookups, so a malformed toolbar layout can fail
      // inside this call rather than below.
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      id = R.id.topImage;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.watchCardView;
      CardView watchCardView = ViewBindings.findChildViewById(rootView, id);
      if (watchCardView == null) {
        break missingId;
      }

      id = R.id.watchImage;
      AppCompatImageView watchImage = ViewBindings.findChildViewById(rootView, id);
      if (watchImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even after all lookups succeed.
      return new MimoPairDeviceActivityBinding((ConstraintLayout) rootView, continueCardView,
          explainTextView, pairtButton, powerTextView, binding_toolbar, topImage, watchCardView,
          watchImage);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
