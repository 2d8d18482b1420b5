/*
 * Binds the add-care layout: start and end labels, four WheelView pickers for start and end hour
 * and minute, two SuperTextView rows, two plain views and an included save toolbar. inflate
 * creates the tree from R.layout.add_care_activity and hands the root to bind. bind searches for
 * each view by id and builds the object only when all eleven lookups succeed. A missing view stops
 * the search at that point and is reported by resource name in a NullPointerException. getRoot
 * returns the root ConstraintLayout that the caller shows.
 */
package sun.umeox.setting.databinding;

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
import sun.umeox.base.widget.text.SuperTextView;
import sun.umeox.base.widget.wheel.WheelView;
import sun.umeox.setting.R;

public final class AddCareActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppActivityBaseSaveBinding addCareToolbar;

  @NonNull
  public final AppCompatTextView end;

  @NonNull
  public final WheelView endHour;

  @NonNull
  public final WheelView endMin;

  @NonNull
  public final SuperTextView goDay;

  @NonNull
  public final SuperTextView goMode;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View secondView;

  @NonNull
  public final WheelView starHour;

  @NonNull
  public final WheelView starMin;

  @NonNull
  public final AppCompatTextView start;

  /**
   * Also a plain View; no widget-specific type is required for this id.
   */
  @NonNull
  public final View view;

  /**
   * Private constructor; only bind creates instances, after each argument has been found.
   */
  private AddCareActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppActivityBaseSaveBinding addCareToolbar, @NonNull AppCompatTextView end,
      @NonNull WheelView endHour, @NonNull WheelView endMin, @NonNull SuperTextView goDay,
      @NonNull SuperTextView goMode, @NonNull View secondView, @NonNull WheelView starHour,
      @NonNull WheelView starMin, @NonNull AppCompatTextView start, @NonNull View view) {
    this.rootView = rootView;
    this.addCareToolbar = addCareToolbar;
    this.end = end;
    this.endHour = endHour;
    this.endMin = endMin;
    this.goDay = goDay;
    this.goMode = goMode;
    this.secondView = secondView;
    this.starHour = starHour;
    this.starMin = starMin;
    this.start = start;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to derive layout params; the view is added afterwards
    // if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.add_care_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCareActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order with id set first each time, so a break leaves id on the first
    // absent view; with both end and view missing, end would be reported.
    missingId: {
      id = R.id.addCareToolbar;
      View addCareToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addCareToolbar == null) {
        break missingId;
      }
      // The toolbar id refers to an included layout, so the found view is wrapped in that layout's
      // binding.
      AppActivityBaseSaveBinding binding_addCareToolbar = AppActivityBaseSaveBinding.bind(addCareToolbar);

      id = R.id.end;
      AppCompatTextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.endHour;
      // findChildViewById is generic and its result is cast to the declared type on assignment, so
      // a view of another class under this id throws ClassCastException rather than returning
      // null.
      WheelView endHour = ViewBindings.findChildViewById(rootView, id);
      if (endHour == null) {
        break missingId;
      }

      id = R.id.endMin;
      WheelView endMin = ViewBindings.findChildViewById(rootView, id);
      if (endMin == null) {
        break missingId;
      }

      id = R.id.goDay;
      SuperTextView goDay = ViewBindings.findChildViewById(rootView, id);
      if (goDay == null) {
        break missingId;
      }

      id = R.id.goMode;
      SuperTextView goMode = ViewBindings.findChildViewById(rootView, id);
      if (goMode == null) {
        break missingId;
      }

      id = R.id.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here.
      return new AddCareActivityBinding((ConstraintLayout) rootView, binding_addCareToolbar, end,
          endHour, endMin, goDay, goMode, secondView, starHour, starMin, start, view);
    }
    // Reached only through a break; getResourceName turns the stored id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
