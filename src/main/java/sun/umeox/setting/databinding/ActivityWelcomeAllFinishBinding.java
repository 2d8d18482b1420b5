/*
 * Maps the welcome-all-finish layout onto fields for its nine named views: text views, a button, a
 * card, two images, a progress bar and a guideline. The inflate overloads create the view tree
 * from R.layout.activity_welcome_all_finish and defer to bind. bind searches for each view by id
 * in a fixed order and builds the binding only when every search succeeds. The first view that
 * cannot be found ends the search and is reported by resource name in a NullPointerException.
 * getRoot exposes the root ConstraintLayout for use as the content view.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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

import sun.umeox.setting.R;

public final class ActivityWelcomeAllFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView completedTextView;

  @NonNull
  public final AppCompatButton enterButton;

  @NonNull
  public final AppCompatTextView enterTextview;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView nextCardView;

  @NonNull
  public final AppCompatImageView pairGreenImage;

  @NonNull
  public final ProgressBar refreshAnimation;

  @NonNull
  public final AppCompatTextView successfullyTextview;

  @NonNull
  public final AppCompatImageView waitImageView;

  /**
   * Only reachable from bind, which guarantees every argument is a found, non-null view.
   */
  private ActivityWelcomeAllFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView completedTextView, @NonNull AppCompatButton enterButton,
      @NonNull AppCompatTextView enterTextview, @NonNull Guideline guideline,
      @NonNull CardView nextCardView, @NonNull AppCompatImageView pairGreenImage,
      @NonNull ProgressBar refreshAnimation, @NonNull AppCompatTextView successfullyTextview,
      @NonNull AppCompatImageView waitImageView) {
    this.rootView = rootView;
    this.completedTextView = completedTextView;
    this.enterButton = enterButton;
    this.enterTextview = enterTextview;
    this.guideline = guideline;
    this.nextCardView = nextCardView;
    this.pairGreenImage = pairGreenImage;
    this.refreshAnimation = refreshAnimation;
    this.successfullyTextview = successfullyTextview;
    this.waitImageView = waitImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeAllFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeAllFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching happens separately below, and
    // a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.activity_welcome_all_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeAllFinishBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and id is updated before each one, so if both enterButton
    // and waitImageView were absent only enterButton would be reported.
    missingId: {
      id = R.id.completedTextView;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id throws ClassCastException rather than yielding null.
      AppCompatTextView completedTextView = ViewBindings.findChildViewById(rootView, id);
      if (completedTextView == null) {
        break missingId;
      }

      id = R.id.enterButton;
      AppCompatButton enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.enterTextview;
      AppCompatTextView enterTextview = ViewBindings.findChildViewById(rootView, id);
      if (enterTextview == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a View inside the ConstraintLayout, so it is found and required like the
      // visible widgets.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nextCardView;
      CardView nextCardView = ViewBindings.findChildViewById(rootView, id);
      if (nextCardView == null) {
        break missingId;
      }

      id = R.id.pairGreenImage;
      AppCompatImageView pairGreenImage = ViewBindings.findChildViewById(rootView, id);
      if (pairGreenImage == null) {
        break missingId;
      }

      id = R.id.refreshAnimation;
      // The progress bar is looked up like the other views; this class never starts or stops it.
      ProgressBar refreshAnimation = ViewBindings.findChildViewById(rootView, id);
      if (refreshAnimation == null) {
        break missingId;
      }

      id = R.id.successfullyTextview;
      AppCompatTextView successfullyTextview = ViewBindings.findChildViewById(rootView, id);
      if (successfullyTextview == null) {
        break missingId;
      }

      id = R.id.waitImageView;
      AppCompatImageView waitImageView = ViewBindings.findChildViewById(rootView, id);
      if (waitImageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which fails if bind was given a view of another
      // type.
      return new ActivityWelcomeAllFinishBinding((ConstraintLayout) rootView, completedTextView,
          enterButton, enterTextview, guideline, nextCardView, pairGreenImage, refreshAnimation,
          successfullyTextview, waitImageView);
    }
    // Reached only through a break, with id still holding the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
