/*
 * Holds the views of the add-alarm layout: three WheelView pickers, two SuperTextView rows, a
 * card, a linear layout and an included save toolbar. Inflating through this class creates the
 * tree from R.layout.add_alarm_acticity and passes it to bind, which resolves each view by id. If
 * any id cannot be found, bind throws instead of returning a partial binding. The toolbar is kept
 * as its own nested binding, so its inner views are reached through addAlarmToolbar.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import sun.umeox.base.widget.text.SuperTextView;
import sun.umeox.base.widget.wheel.WheelView;
import sun.umeox.setting.R;

public final class AddAlarmActicityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView APM;

  /**
   * A nested binding for an included layout, not a single View.
   */
  @NonNull
  public final AppActivityBaseSaveBinding addAlarmToolbar;

  @NonNull
  public final CardView carView;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final SuperTextView label;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final WheelView min;

  @NonNull
  public final SuperTextView repeat;

  /**
   * Private; instances exist only after bind has found every view listed here.
   */
  private AddAlarmActicityBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView APM,
      @NonNull AppActivityBaseSaveBinding addAlarmToolbar, @NonNull CardView carView,
      @NonNull WheelView hour, @NonNull SuperTextView label, @NonNull LinearLayout layout,
      @NonNull WheelView min, @NonNull SuperTextView repeat) {
    this.rootView = rootView;
    this.APM = APM;
    this.addAlarmToolbar = addAlarmToolbar;
    this.carView = carView;
    this.hour = hour;
    this.label = label;
    this.layout = layout;
    this.min = min;
    this.repeat = repeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAlarmActicityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAlarmActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, so the parent only supplies
    // layout params and addView below does the attaching; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.add_alarm_acticity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAlarmActicityBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so breaking out leaves it on the first view that was
    // not found, and later ids are never checked.
    missingId: {
      id = R.id.APM;
      WheelView APM = ViewBindings.findChildViewById(rootView, id);
      if (APM == null) {
        break missingId;
      }

      id = R.id.addAlarmToolbar;
      View addAlarmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addAlarmToolbar == null) {
        break missingId;
      }
      // The included save toolbar is bound by its own binding class from the view found under this
      // id.
      AppActivityBaseSaveBinding binding_addAlarmToolbar = AppActivityBaseSaveBinding.bind(addAlarmToolbar);

      id = R.id.carView;
      CardView carView = ViewBindings.findChildViewById(rootView, id);
      if (carView == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.label;
      SuperTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.repeat;
      SuperTextView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new AddAlarmActicityBinding((ConstraintLayout) rootView, APM, binding_addAlarmToolbar,
          carView, hour, label, layout, min, repeat);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
