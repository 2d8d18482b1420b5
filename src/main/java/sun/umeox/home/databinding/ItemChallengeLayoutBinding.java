/*
 * Wraps the inflated item_challenge_layout tree and gives callers direct references to its three
 * barriers, switch, card, image view and two text views. Both inflate overloads build the tree and
 * pass it to bind, which resolves each child ID once and either returns a complete binding or
 * throws, so no field is left null. The constructor runs only from bind, after all eight lookups
 * succeed.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.home.R;

public final class ItemChallengeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barr;

  @NonNull
  public final Barrier bottomBarr;

  @NonNull
  public final SwitchCompat challengeSwitch;

  @NonNull
  public final CardView itemCardView;

  @NonNull
  public final AppCompatTextView repeatTextView;

  @NonNull
  public final Barrier topBarrierBarr;

  @NonNull
  public final AppCompatImageView typeImageView;

  @NonNull
  public final AppCompatTextView typeTextView;

  /**
   * Private so instances come only from bind, which has already proven each argument non-null; it
   * assigns without checking.
   */
  private ItemChallengeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barr,
      @NonNull Barrier bottomBarr, @NonNull SwitchCompat challengeSwitch,
      @NonNull CardView itemCardView, @NonNull AppCompatTextView repeatTextView,
      @NonNull Barrier topBarrierBarr, @NonNull AppCompatImageView typeImageView,
      @NonNull AppCompatTextView typeTextView) {
    this.rootView = rootView;
    this.barr = barr;
    this.bottomBarr = bottomBarr;
    this.challengeSwitch = challengeSwitch;
    this.itemCardView = itemCardView;
    this.repeatTextView = repeatTextView;
    this.topBarrierBarr = topBarrierBarr;
    this.typeImageView = typeImageView;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the returned root gets no layout params from a container, and the caller
    // must attach it before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the new root rather than the parent,
    // which bind needs; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_challenge_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break skips the return while id still holds the ID that failed. For example, if barr and
    // bottomBarr resolve but challengeSwitch does not, id is R.id.challengeSwitch when control
    // lands below.
    missingId: {
      id = R.id.barr;
      Barrier barr = ViewBindings.findChildViewById(rootView, id);
      if (barr == null) {
        break missingId;
      }

      id = R.id.bottomBarr;
      Barrier bottomBarr = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarr == null) {
        break missingId;
      }

      id = R.id.challengeSwitch;
      SwitchCompat challengeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (challengeSwitch == null) {
        break missingId;
      }

      id = R.id.itemCardView;
      CardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      id = R.id.repeatTextView;
      AppCompatTextView repeatTextView = ViewBindings.findChildViewById(rootView, id);
      if (repeatTextView == null) {
        break missingId;
      }

      id = R.id.topBarrierBarr;
      Barrier topBarrierBarr = ViewBindings.findChildViewById(rootView, id);
      if (topBarrierBarr == null) {
        break missingId;
      }

      id = R.id.typeImageView;
      AppCompatImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      id = R.id.typeTextView;
      AppCompatTextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type throws
      // ClassCastException only when no view is missing.
      return new ItemChallengeLayoutBinding((ConstraintLayout) rootView, barr, bottomBarr,
          challengeSwitch, itemCardView, repeatTextView, topBarrierBarr, typeImageView, typeTextView);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
