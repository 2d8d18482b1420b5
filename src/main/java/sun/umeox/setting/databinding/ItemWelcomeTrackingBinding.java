/*
 * Wraps the item_welcome_tracking layout in an object with one typed field per child view. inflate
 * builds the view tree and hands its root to bind. bind finds each of the layout's 25 required
 * children by id and passes them, with the root, to the private constructor. A caller therefore
 * gets either an instance whose public fields are all non-null views of the declared types, or an
 * exception naming the first id that could not be found. Instances share no state; each one only
 * keeps references into the single view tree it was bound to.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.setting.R;

public final class ItemWelcomeTrackingBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView customScheduleImageView;

  @NonNull
  public final ConstraintLayout customScheduleLayout;

  @NonNull
  public final AppCompatTextView customScheduleTextView;

  @NonNull
  public final ConstraintLayout detailCustomScheduleLayout;

  @NonNull
  public final AppCompatTextView detailName;

  @NonNull
  public final AppCompatTextView footMenuText;

  @NonNull
  public final AppCompatTextView footText;

  /**
   * One of seven day-of-week check boxes, Monday through Sunday. The fields follow alphabetical id
   * order, not weekday order, so don't rely on declaration order when looping over days.
   */
  @NonNull
  public final AppCompatCheckBox fridayCheckBox;

  @NonNull
  public final AppCompatTextView fromToTime;

  @NonNull
  public final AppCompatTextView location60MinText;

  @NonNull
  public final AppCompatCheckBox mondayCheckBox;

  /**
   * Despite its name this field is an AppCompatImageView, not a check box. It has no checked
   * state, so code that treats it as on or off has to change its image or view state itself.
   */
  @NonNull
  public final AppCompatImageView powerSaverCheckBox;

  @NonNull
  public final ConstraintLayout powerSaverLayout;

  @NonNull
  public final AppCompatImageView rectangleImageView;

  @NonNull
  public final AppCompatCheckBox saturdayCheckBox;

  @NonNull
  public final AppCompatImageView smartImageView;

  @NonNull
  public final ConstraintLayout smartTrackLayout;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatCheckBox sundayCheckBox;

  @NonNull
  public final AppCompatCheckBox thursdayCheckBox;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Also an image view rather than a check box, like powerSaverCheckBox, so no checked state comes
   * with it.
   */
  @NonNull
  public final AppCompatImageView trackModeCheckBox;

  @NonNull
  public final ConstraintLayout trackModeLayout;

  @NonNull
  public final AppCompatCheckBox tuesdayCheckBox;

  @NonNull
  public final AppCompatCheckBox wednesdayCheckBox;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null. The constructor itself only stores the references.
   */
  private ItemWelcomeTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView customScheduleImageView,
      @NonNull ConstraintLayout customScheduleLayout,
      @NonNull AppCompatTextView customScheduleTextView,
      @NonNull ConstraintLayout detailCustomScheduleLayout,
      @NonNull AppCompatTextView detailName, @NonNull AppCompatTextView footMenuText,
      @NonNull AppCompatTextView footText, @NonNull AppCompatCheckBox fridayCheckBox,
      @NonNull AppCompatTextView fromToTime, @NonNull AppCompatTextView location60MinText,
      @NonNull AppCompatCheckBox mondayCheckBox, @NonNull AppCompatImageView powerSaverCheckBox,
      @NonNull ConstraintLayout powerSaverLayout, @NonNull AppCompatImageView rectangleImageView,
      @NonNull AppCompatCheckBox saturdayCheckBox, @NonNull AppCompatImageView smartImageView,
      @NonNull ConstraintLayout smartTrackLayout, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatCheckBox sundayCheckBox, @NonNull AppCompatCheckBox thursdayCheckBox,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView trackModeCheckBox,
      @NonNull ConstraintLayout trackModeLayout, @NonNull AppCompatCheckBox tuesdayCheckBox,
      @NonNull AppCompatCheckBox wednesdayCheckBox) {
    this.rootView = rootView;
    this.customScheduleImageView = customScheduleImageView;
    this.customScheduleLayout = customScheduleLayout;
    this.customScheduleTextView = customScheduleTextView;
    this.detailCustomScheduleLayout = detailCustomScheduleLayout;
    this.detailName = detailName;
    this.footMenuText = footMenuText;
    this.footText = footText;
    this.fridayCheckBox = fridayCheckBox;
    this.fromToTime = fromToTime;
    this.location60MinText = location60MinText;
    this.mondayCheckBox = mondayCheckBox;
    this.powerSaverCheckBox = powerSaverCheckBox;
    this.powerSaverLayout = powerSaverLayout;
    this.rectangleImageView = rectangleImageView;
    this.saturdayCheckBox = saturdayCheckBox;
    this.smartImageView = smartImageView;
    this.smartTrackLayout = smartTrackLayout;
    this.subTitle = subTitle;
    this.sundayCheckBox = sundayCheckBox;
    this.thursdayCheckBox = thursdayCheckBox;
    this.title = title;
    this.trackModeCheckBox = trackModeCheckBox;
    this.trackModeLayout = trackModeLayout;
    this.tuesdayCheckBox = tuesdayCheckBox;
    this.wednesdayCheckBox = wednesdayCheckBox;
  }

  /**
   * Returns the view given to bind, or the one that inflate created; this is what gets placed in a
   * parent or set as content to show the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout_ attributes on the XML root then have no parent type to
   * build LayoutParams from, so use the three-argument form when a parent is known.
   */
  @NonNull
  public static ItemWelcomeTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams matching its type, but with
    // attach false. Attaching is left to the explicit addView below, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.item_welcome_tracking, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching. When a null check breaks out, id still holds
   * the id that failed. findChildViewById is generic, so a child whose id matches but whose class
   * differs fails with ClassCastException at its assignment, not with the missing-view message.
   */
  @NonNull
  public static ItemWelcomeTrackingBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block works as a forward jump: any break skips to the error path after the
    // block, and the only normal way out is the return at its end.
    missingId: {
      // Lookups run in alphabetical id order, and that order only decides which id is reported
      // when several are absent. For example, if customScheduleLayout and footText are both
      // missing, the second lookup fails first, so customScheduleLayout is the one named.
      id = R.id.customScheduleImageView;
      AppCompatImageView customScheduleImageView = ViewBindings.findChildViewById(rootView, id);
      if (customScheduleImageView == null) {
        break missingId;
      }

      id = R.id.customScheduleLayout;
      ConstraintLayout customScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (customScheduleLayout == null) {
        break missingId;
      }

      id = R.id.customScheduleTextView;
      AppCompatTextView customScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customScheduleTextView == null) {
        break missingId;
      }

      id = R.id.detailCustomScheduleLayout;
      ConstraintLayout detailCustomScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailCustomScheduleLayout == null) {
        break missingId;
      }

      id = R.id.detailName;
      AppCompatTextView detailName = ViewBindings.findChildViewById(rootView, id);
      if (detailName == null) {
        break missingId;
      }

      id = R.id.footMenuText;
      AppCompatTextView footMenuText = ViewBindings.findChildViewById(rootView, id);
      if (footMenuText == null) {
        break missingId;
      }

      id = R.id.footText;
      AppCompatTextView footText = ViewBindings.findChildViewById(rootView, id);
      if (footText == null) {
        break missingId;
      }

      id = R.id.fridayCheckBox;
      AppCompatCheckBox fridayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fridayCheckBox == null) {
        break missingId;
      }

      id = R.id.fromToTime;
      AppCompatTextView fromToTime = ViewBindings.findChildViewById(rootView, id);
      if (fromToTime == null) {
        break missingId;
      }

      id = R.id.location60MinText;
      AppCompatTextView location60MinText = ViewBindings.findChildViewById(rootView, id);
      if (location60MinText == null) {
        break missingId;
      }

      id = R.id.mondayCheckBox;
      AppCompatCheckBox mondayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mondayCheckBox == null) {
        break missingId;
      }

      id = R.id.powerSaverCheckBox;
      AppCompatImageView powerSaverCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (powerSaverCheckBox == null) {
        break missingId;
      }

      id = R.id.powerSaverLayout;
      ConstraintLayout powerSaverLayout = ViewBindings.findChildViewById(rootView, id);
      if (powerSaverLayout == null) {
        break missingId;
      }

      id = R.id.rectangleImageView;
      AppCompatImageView rectangleImageView = ViewBindings.findChildViewById(rootView, id);
      if (rectangleImageView == null) {
        break missingId;
      }

      id = R.id.saturdayCheckBox;
      AppCompatCheckBox saturdayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saturdayCheckBox == null) {
        break missingId;
      }

      id = R.id.smartImageView;
      AppCompatImageView smartImageView = ViewBindings.findChildViewById(rootView, id);
      if (smartImageView == null) {
        break missingId;
      }

      id = R.id.smartTrackLayout;
      ConstraintLayout smartTrackLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartTrackLayout == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sundayCheckBox;
      AppCompatCheckBox sundayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sundayCheckBox == null) {
        break missingId;
      }

      id = R.id.thursdayCheckBox;
      AppCompatCheckBox thursdayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thursdayCheckBox == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trackModeCheckBox;
      AppCompatImageView trackModeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (trackModeCheckBox == null) {
        break missingId;
      }

      id = R.id.trackModeLayout;
      ConstraintLayout trackModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackModeLayout == null) {
        break missingId;
      }

      id = R.id.tuesdayCheckBox;
      AppCompatCheckBox tuesdayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayCheckBox == null) {
        break missingId;
      }

      id = R.id.wednesdayCheckBox;
      AppCompatCheckBox wednesdayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayCheckBox == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the view passed to bind is not a
      // ConstraintLayout, for instance a child of this layout instead of its root.
      return new ItemWelcomeTrackingBinding((ConstraintLayout) rootView, customScheduleImageView,
          customScheduleLayout, customScheduleTextView, detailCustomScheduleLayout, detailName,
          footMenuText, footText, fridayCheckBox, fromToTime, location60MinText, mondayCheckBox,
          powerSaverCheckBox, powerSaverLayout, rectangleImageView, saturdayCheckBox,
          smartImageView, smartTrackLayout, subTitle, sundayCheckBox, thursdayCheckBox, title,
          trackModeCheckBox, trackModeLayout, tuesdayCheckBox, wednesdayCheckBox);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its full
    // resource name, so with footText missing the message ends in the package-qualified
    // id/footText name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null or a partly filled object, is what lets every
    // public field be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
