/*
 * Wraps the heart-rate track-mode screen. Its root is a ConstraintLayout that holds an auto
 * switch, several cards and text views, seven weekday checkbox/layout pairs and an included
 * toolbar. Callers get an instance either from inflate, which inflates
 * R.layout.activity_heart_rate_track_mode and hands the result to bind, or by calling bind
 * directly on a root that is already inflated. bind finds every child by id before the object is
 * built, so a returned instance holds no null view. If any id is absent, bind throws instead.
 * Every field is final and is assigned once in the private constructor.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import sun.umeox.home.R;

public final class ActivityHeartRateTrackModeBinding implements ViewBinding {

  /**
   * This field is private and is exposed only through getRoot, which returns this same instance on
   * every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat autoSwitch;

  @NonNull
  public final CardView autoTracking;

  @NonNull
  public final AppCompatCheckBox fridayCheckbox;

  /**
   * Each weekday, monday through sunday, has a checkbox field and a ConstraintLayout field with
   * the matching day prefix. bind requires all fourteen of these views to be present.
   */
  @NonNull
  public final ConstraintLayout fridayLayout;

  @NonNull
  public final CardView intervalCardView;

  @NonNull
  public final AppCompatTextView intervalTextView;

  @NonNull
  public final AppCompatCheckBox mondayCheckbox;

  @NonNull
  public final ConstraintLayout mondayLayout;

  @NonNull
  public final CardView repeatCardView;

  @NonNull
  public final AppCompatTextView repeatTitle;

  @NonNull
  public final AppCompatCheckBox saturdayCheckbox;

  @NonNull
  public final ConstraintLayout saturdayLayout;

  @NonNull
  public final CardView setTrackTime;

  @NonNull
  public final AppCompatCheckBox sundayCheckbox;

  @NonNull
  public final ConstraintLayout sundayLayout;

  @NonNull
  public final AppCompatCheckBox thursdayCheckbox;

  @NonNull
  public final ConstraintLayout thursdayLayout;

  /**
   * This is a nested binding, not a raw view. The view found under R.id.toolbar is wrapped by
   * AppActivityBaseSaveBinding.bind, so its own child views are reached through this object.
   */
  @NonNull
  public final AppActivityBaseSaveBinding toolbar;

  @NonNull
  public final AppCompatTextView trackModeTextViw;

  @NonNull
  public final AppCompatTextView trackingTimeTitle;

  @NonNull
  public final AppCompatCheckBox tuesdayCheckbox;

  @NonNull
  public final ConstraintLayout tuesdayLayout;

  @NonNull
  public final AppCompatCheckBox wednesdayCheckbox;

  @NonNull
  public final ConstraintLayout wednesdayLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The root argument is the same view that bind received, cast to
   * ConstraintLayout.
   */
  private ActivityHeartRateTrackModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat autoSwitch, @NonNull CardView autoTracking,
      @NonNull AppCompatCheckBox fridayCheckbox, @NonNull ConstraintLayout fridayLayout,
      @NonNull CardView intervalCardView, @NonNull AppCompatTextView intervalTextView,
      @NonNull AppCompatCheckBox mondayCheckbox, @NonNull ConstraintLayout mondayLayout,
      @NonNull CardView repeatCardView, @NonNull AppCompatTextView repeatTitle,
      @NonNull AppCompatCheckBox saturdayCheckbox, @NonNull ConstraintLayout saturdayLayout,
      @NonNull CardView setTrackTime, @NonNull AppCompatCheckBox sundayCheckbox,
      @NonNull ConstraintLayout sundayLayout, @NonNull AppCompatCheckBox thursdayCheckbox,
      @NonNull ConstraintLayout thursdayLayout, @NonNull AppActivityBaseSaveBinding toolbar,
      @NonNull AppCompatTextView trackModeTextViw, @NonNull AppCompatTextView trackingTimeTitle,
      @NonNull AppCompatCheckBox tuesdayCheckbox, @NonNull ConstraintLayout tuesdayLayout,
      @NonNull AppCompatCheckBox wednesdayCheckbox, @NonNull ConstraintLayout wednesdayLayout) {
    this.rootView = rootView;
    this.autoSwitch = autoSwitch;
    this.autoTracking = autoTracking;
    this.fridayCheckbox = fridayCheckbox;
    this.fridayLayout = fridayLayout;
    this.intervalCardView = intervalCardView;
    this.intervalTextView = intervalTextView;
    this.mondayCheckbox = mondayCheckbox;
    this.mondayLayout = mondayLayout;
    this.repeatCardView = repeatCardView;
    this.repeatTitle = repeatTitle;
    this.saturdayCheckbox = saturdayCheckbox;
    this.saturdayLayout = saturdayLayout;
    this.setTrackTime = setTrackTime;
    this.sundayCheckbox = sundayCheckbox;
    this.sundayLayout = sundayLayout;
    this.thursdayCheckbox = thursdayCheckbox;
    this.thursdayLayout = thursdayLayout;
    this.toolbar = toolbar;
    this.trackModeTextViw = trackModeTextViw;
    this.trackingTimeTitle = trackingTimeTitle;
    this.tuesdayCheckbox = tuesdayCheckbox;
    this.tuesdayLayout = tuesdayLayout;
    this.wednesdayCheckbox = wednesdayCheckbox;
    this.wednesdayLayout = wednesdayLayout;
  }

  /**
   * Returns the root stored at construction, which is the view passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the layout gets no layout params from a parent and is attached
   * nowhere. The caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityHeartRateTrackModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateTrackModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Passing parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.activity_heart_rate_track_mode, parent, false);
    // Attaching is done by hand after inflating. When attachToParent is true, parent must be
    // non-null, or the addView call below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains every id looked up below. The root itself must be a
   * ConstraintLayout, or the cast in the final constructor call throws a ClassCastException.
   */
  @NonNull
  public static ActivityHeartRateTrackModeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by id.
    int id;
    // Each step writes its id into id before searching, so a break out of this labeled block
    // leaves id pointing at the first view not found. For example, if fridayCheckbox and
    // mondayLayout were both absent, the break happens at fridayCheckbox because it is checked
    // earlier, and only that name reaches the message.
    missingId: {
      id = R.id.autoSwitch;
      // findChildViewById searches beneath rootView and returns null when nothing carries the id.
      // The typed local assumes the view it finds really is a SwitchCompat.
      SwitchCompat autoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitch == null) {
        break missingId;
      }

      id = R.id.autoTracking;
      CardView autoTracking = ViewBindings.findChildViewById(rootView, id);
      if (autoTracking == null) {
        break missingId;
      }

      id = R.id.fridayCheckbox;
      AppCompatCheckBox fridayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (fridayCheckbox == null) {
        break missingId;
      }

      id = R.id.fridayLayout;
      ConstraintLayout fridayLayout = ViewBindings.findChildViewById(rootView, id);
      if (fridayLayout == null) {
        break missingId;
      }

      id = R.id.intervalCardView;
      CardView intervalCardView = ViewBindings.findChildViewById(rootView, id);
      if (intervalCardView == null) {
        break missingId;
      }

      id = R.id.intervalTextView;
      AppCompatTextView intervalTextView = ViewBindings.findChildViewById(rootView, id);
      if (intervalTextView == null) {
        break missingId;
      }

      id = R.id.mondayCheckbox;
      AppCompatCheckBox mondayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mondayCheckbox == null) {
        break missingId;
      }

      id = R.id.mondayLayout;
      ConstraintLayout mondayLayout = ViewBindings.findChildViewById(rootView, id);
      if (mondayLayout == null) {
        break missingId;
      }

      id = R.id.repeatCardView;
      CardView repeatCardView = ViewBindings.findChildViewById(rootView, id);
      if (repeatCardView == null) {
        break missingId;
      }

      id = R.id.repeatTitle;
      AppCompatTextView repeatTitle = ViewBindings.findChildViewById(rootView, id);
      if (repeatTitle == null) {
        break missingId;
      }

      id = R.id.saturdayCheckbox;
      AppCompatCheckBox saturdayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (saturdayCheckbox == null) {
        break missingId;
      }

      id = R.id.saturdayLayout;
      ConstraintLayout saturdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (saturdayLayout == null) {
        break missingId;
      }

      id = R.id.setTrackTime;
      CardView setTrackTime = ViewBindings.findChildViewById(rootView, id);
      if (setTrackTime == null) {
        break missingId;
      }

      id = R.id.sundayCheckbox;
      AppCompatCheckBox sundayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sundayCheckbox == null) {
        break missingId;
      }

      id = R.id.sundayLayout;
      ConstraintLayout sundayLayout = ViewBindings.findChildViewById(rootView, id);
      if (sundayLayout == null) {
        break missingId;
      }

      id = R.id.thursdayCheckbox;
      AppCompatCheckBox thursdayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (thursdayCheckbox == null) {
        break missingId;
      }

      id = R.id.thursdayLayout;
      ConstraintLayout thursdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (thursdayLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because it is wrapped in its own binding on the
      // next step instead of being stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any exception it throws surfaces
      // ahead of a later missing id such as trackModeTextViw.
      AppActivityBaseSaveBinding binding_toolbar = AppActivityBaseSaveBinding.bind(toolbar);

      id = R.id.trackModeTextViw;
      AppCompatTextView trackModeTextViw = ViewBindings.findChildViewById(rootView, id);
      if (trackModeTextViw == null) {
        break missingId;
      }

      id = R.id.trackingTimeTitle;
      AppCompatTextView trackingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (trackingTimeTitle == null) {
        break missingId;
      }

      id = R.id.tuesdayCheckbox;
      AppCompatCheckBox tuesdayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayCheckbox == null) {
        break missingId;
      }

      id = R.id.tuesdayLayout;
      ConstraintLayout tuesdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayLayout == null) {
        break missingId;
      }

      id = R.id.wednesdayCheckbox;
      AppCompatCheckBox wednesdayCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayCheckbox == null) {
        break missingId;
      }

      id = R.id.wednesdayLayout;
      ConstraintLayout wednesdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-four child lookups have succeeded. The arguments must follow
      // the constructor's parameter order exactly: many neighbouring parameters share a type, so a
      // swap would still compile but would fill the wrong fields.
      return new ActivityHeartRateTrackModeBinding((ConstraintLayout) rootView, autoSwitch,
          autoTracking, fridayCheckbox, fridayLayout, intervalCardView, intervalTextView,
          mondayCheckbox, mondayLayout, repeatCardView, repeatTitle, saturdayCheckbox,
          saturdayLayout, setTrackTime, sundayCheckbox, sundayLayout, thursdayCheckbox,
          thursdayLayout, binding_toolbar, trackModeTextViw, trackingTimeTitle, tuesdayCheckbox,
          tuesdayLayout, wednesdayCheckbox, wednesdayLayout);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    // The call itself throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, in line with the @NonNull
    // contract on every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
