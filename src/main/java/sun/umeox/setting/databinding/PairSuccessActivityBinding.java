/*
 * Binds pair_success_activity, a ConstraintLayout screen with two CardViews, two
 * AppCompatTextViews, two AppCompatImageViews, a next button and an included toolbar. inflate
 * turns the layout into views and bind checks eight IDs in a fixed order, wrapping the toolbar
 * subtree as an AppActivityBaseBackBinding before going on to topImage. A returned binding holds
 * no null view; a missing one ends with a NullPointerException that names the first absent ID.
 */
package sun.umeox.setting.databinding;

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
import sun.umeox.setting.R;

public final class PairSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView enterTextview;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final CardView nextCardView;

  @NonNull
  public final AppCompatImageView pairGreenImage;

  @NonNull
  public final CardView successCardView;

  @NonNull
  public final AppCompatTextView successfullyTextview;

  /**
   * Nested binding built from the included view under R.id.toolbar, so the toolbar's own children
   * are reached through it rather than through this class.
   */
  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  @NonNull
  public final AppCompatImageView topImage;

  private PairSuccessActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView enterTextview, @NonNull AppCompatButton nextButton,
      @NonNull CardView nextCardView, @NonNull AppCompatImageView pairGreenImage,
      @NonNull CardView successCardView, @NonNull AppCompatTextView successfullyTextview,
      @NonNull AppActivityBaseBackBinding toolbar, @NonNull AppCompatImageView topImage) {
    this.rootView = rootView;
    this.enterTextview = enterTextview;
    this.nextButton = nextButton;
    this.nextCardView = nextCardView;
    this.pairGreenImage = pairGreenImage;
    this.successCardView = successCardView;
    this.successfullyTextview = successfullyTextview;
    this.toolbar = toolbar;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairSuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; attaching happens in the branch below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pair_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairSuccessActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides what is reported: if both successCardView and topImage are
    // missing, id holds successCardView when the break happens, so only that one is named.
    missingId: {
      id = R.id.enterTextview;
      AppCompatTextView enterTextview = ViewBindings.findChildViewById(rootView, id);
      if (enterTextview == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      id = R.id.successCardView;
      CardView successCardView = ViewBindings.findChildViewById(rootView, id);
      if (successCardView == null) {
        break missingId;
      }

      id = R.id.successfullyTextview;
      AppCompatTextView successfullyTextview = ViewBindings.findChildViewById(rootView, id);
      if (successfullyTextview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound as soon as it is found, before topImage is searched; an error from
      // that nested bind therefore comes ahead of a missing topImage.
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      id = R.id.topImage;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind was handed a root of
      // another type.
      return new PairSuccessActivityBinding((ConstraintLayout) rootView, enterTextview, nextButton,
          nextCardView, pairGreenImage, successCardView, successfullyTextview, binding_toolbar,
          topImage);
    }
    // The numeric id is resolved to its resource name, so the message shows which of the eight
    // views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
