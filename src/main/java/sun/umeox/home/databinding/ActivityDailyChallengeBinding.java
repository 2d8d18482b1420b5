/*
 * Holds typed references to the daily-challenge screen's views: two image views, a list, two text
 * views and an inner ConstraintLayout. inflate loads the layout and calls bind, which looks each
 * one up by id, stops at the first that is absent and throws with its resource name, and otherwise
 * passes all six with the cast root to the private constructor. There are no included layouts
 * here, so every field is a plain view.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.home.R;

public final class ActivityDailyChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RecyclerView dailyRecyclerView;

  @NonNull
  public final AppCompatTextView dailyTextView;

  @NonNull
  public final AppCompatTextView starNumber;

  /**
   * A ConstraintLayout nested inside the root, distinct from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private ActivityDailyChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView add, @NonNull AppCompatImageView back,
      @NonNull RecyclerView dailyRecyclerView, @NonNull AppCompatTextView dailyTextView,
      @NonNull AppCompatTextView starNumber, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.add = add;
    this.back = back;
    this.dailyRecyclerView = dailyRecyclerView;
    this.dailyTextView = dailyTextView;
    this.starNumber = starNumber;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the cast root from bind, the view to hand to setContentView or a parent container.
    return rootView;
  }

  @NonNull
  public static ActivityDailyChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is left detached and only given layout params for parent
    // when one is passed.
    View root = inflater.inflate(R.layout.activity_daily_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyChallengeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the last looked-up id.
    int id;
    missingId: {
      // Checks run add, back, dailyRecyclerView, dailyTextView, starNumber, topLayout; if back and
      // starNumber are both absent, id is R.id.back when the block breaks, so back is the one
      // reported.
      id = R.id.add;
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dailyRecyclerView;
      RecyclerView dailyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dailyRecyclerView == null) {
        break missingId;
      }

      id = R.id.dailyTextView;
      AppCompatTextView dailyTextView = ViewBindings.findChildViewById(rootView, id);
      if (dailyTextView == null) {
        break missingId;
      }

      id = R.id.starNumber;
      AppCompatTextView starNumber = ViewBindings.findChildViewById(rootView, id);
      if (starNumber == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; the root must be a ConstraintLayout or
      // the cast throws.
      return new ActivityDailyChallengeBinding((ConstraintLayout) rootView, add, back,
          dailyRecyclerView, dailyTextView, starNumber, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
