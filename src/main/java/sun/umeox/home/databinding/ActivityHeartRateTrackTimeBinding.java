/*
 * Binds the heart-rate track-time screen. Its ConstraintLayout root holds start and end labels,
 * four WheelView pickers (starHour, starMin, endHour, endMin), a plain view and an included
 * toolbar. inflate loads R.layout.activity_heart_rate_track_time and passes the root to bind. bind
 * looks up all eight children by id and throws with the name of the first one it cannot find. The
 * resulting instance exposes the children as final public fields and the root through getRoot.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import sun.umeox.base.widget.wheel.WheelView;
import sun.umeox.home.R;

public final class ActivityHeartRateTrackTimeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView end;

  @NonNull
  public final WheelView endHour;

  @NonNull
  public final WheelView endMin;

  /**
   * The field names starHour and starMin use the same spelling as the ids R.id.starHour and
   * R.id.starMin that bind looks up.
   */
  @NonNull
  public final WheelView starHour;

  @NonNull
  public final WheelView starMin;

  @NonNull
  public final AppCompatTextView start;

  @NonNull
  public final AppActivityBaseSaveBinding toolbar;

  /**
   * Held only as a View. bind requires just that some view with R.id.view exists, whatever its
   * type.
   */
  @NonNull
  public final View view;

  private ActivityHeartRateTrackTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView end, @NonNull WheelView endHour, @NonNull WheelView endMin,
      @NonNull WheelView starHour, @NonNull WheelView starMin, @NonNull AppCompatTextView start,
      @NonNull AppActivityBaseSaveBinding toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.end = end;
    this.endHour = endHour;
    this.endMin = endMin;
    this.starHour = starHour;
    this.starMin = starMin;
    this.start = start;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateTrackTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateTrackTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the returned view is always the layout's own root.
    // Attaching happens separately below and fails at addView if attachToParent is true but parent
    // is null.
    View root = inflater.inflate(R.layout.activity_heart_rate_track_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateTrackTimeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by id.
    int id;
    // Checks run in this order: end, endHour, endMin, starHour, starMin, start, toolbar, view. If
    // several ids are missing, only the earliest one in this order appears in the exception.
    missingId: {
      id = R.id.end;
      AppCompatTextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.endHour;
      WheelView endHour = ViewBindings.findChildViewById(rootView, id);
      if (endHour == null) {
        break missingId;
      }

      id = R.id.endMin;
      WheelView endMin = ViewBindings.findChildViewById(rootView, id);
      if (endMin == null) {
        break missingId;
      }

      id = R.id.starHour;
      WheelView starHour = ViewBindings.findChildViewById(rootView, id);
      if (starHour == null) {
        break missingId;
      }

      id = R.id.starMin;
      WheelView starMin = ViewBindings.findChildViewById(rootView, id);
      if (starMin == null) {
        break missingId;
      }

      id = R.id.start;
      AppCompatTextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is wrapped in AppActivityBaseSaveBinding, so its inner views are reached
      // through that object. Any exception from that bind surfaces before the lookup of view.
      AppActivityBaseSaveBinding binding_toolbar = AppActivityBaseSaveBinding.bind(toolbar);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast succeeds only if the root passed in is a ConstraintLayout. Otherwise a
      // ClassCastException is thrown even though all lookups passed.
      return new ActivityHeartRateTrackTimeBinding((ConstraintLayout) rootView, end, endHour, endMin,
          starHour, starMin, start, binding_toolbar, view);
    }
    // id still holds the value assigned just before the failing lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
