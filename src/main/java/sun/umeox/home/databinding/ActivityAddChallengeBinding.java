/*
 * Gives the add-challenge screen typed access to its views: inflate loads the layout, bind looks
 * up seven required children by id under the root, and the private constructor stores them in
 * final fields. Three card and text pairs are held as plain views, while the toolbar is an
 * included layout wrapped in AppActivityBaseSaveBinding. Callers use getRoot for the top view and
 * the public fields for the children; bind either returns a complete object or throws.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import sun.umeox.home.R;

public final class ActivityAddChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView newChallengeCardView;

  @NonNull
  public final AppCompatTextView newChallengeTextView;

  @NonNull
  public final CardView remindCardView;

  @NonNull
  public final AppCompatTextView reminderTextView;

  @NonNull
  public final CardView timeCardView;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final AppActivityBaseSaveBinding toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the
   * object's whole life.
   */
  private ActivityAddChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView newChallengeCardView, @NonNull AppCompatTextView newChallengeTextView,
      @NonNull CardView remindCardView, @NonNull AppCompatTextView reminderTextView,
      @NonNull CardView timeCardView, @NonNull AppCompatTextView timeTextView,
      @NonNull AppActivityBaseSaveBinding toolbar) {
    this.rootView = rootView;
    this.newChallengeCardView = newChallengeCardView;
    this.newChallengeTextView = newChallengeTextView;
    this.remindCardView = remindCardView;
    this.reminderTextView = reminderTextView;
    this.timeCardView = timeCardView;
    this.timeTextView = timeTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the root is added by addView only when
    // attachToParent is true, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_add_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddChallengeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the last looked-up id.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the exception names the first
      // one checked, newChallengeCardView before newChallengeTextView and so on down to toolbar.
      id = R.id.newChallengeCardView;
      CardView newChallengeCardView = ViewBindings.findChildViewById(rootView, id);
      if (newChallengeCardView == null) {
        break missingId;
      }

      id = R.id.newChallengeTextView;
      AppCompatTextView newChallengeTextView = ViewBindings.findChildViewById(rootView, id);
      if (newChallengeTextView == null) {
        break missingId;
      }

      id = R.id.remindCardView;
      CardView remindCardView = ViewBindings.findChildViewById(rootView, id);
      if (remindCardView == null) {
        break missingId;
      }

      id = R.id.reminderTextView;
      AppCompatTextView reminderTextView = ViewBindings.findChildViewById(rootView, id);
      if (reminderTextView == null) {
        break missingId;
      }

      id = R.id.timeCardView;
      CardView timeCardView = ViewBindings.findChildViewById(rootView, id);
      if (timeCardView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The toolbar id marks an included layout; its root view is found here and then bound by
      // AppActivityBaseSaveBinding.bind.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      AppActivityBaseSaveBinding binding_toolbar;
      if (toolbar != null) {
        binding_toolbar = AppActivityBaseSaveBinding.bind(toolbar);
      }
      else {
        break missingId;
      }

      // The root must be a ConstraintLayout, since the cast throws ClassCastException for any
      // other type.
      return new ActivityAddChallengeBinding((ConstraintLayout) rootView, newChallengeCardView,
          newChallengeTextView, remindCardView, reminderTextView, timeCardView, timeTextView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
