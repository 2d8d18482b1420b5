/*
 * Holds typed references to the views of the dialog_welcome_tracking_setting layout that callers
 * reach. These are a title edit text with a view below it, seven weekday check boxes, four text
 * views, four constraint-layout sections, and two buttons. Callers get an instance only through
 * the static methods: inflate builds the view tree and hands its root to bind, and bind can also
 * wrap a tree built elsewhere. bind finds each required child by ID in field order and either
 * returns a fully populated instance or throws, naming the first ID it could not find. Every field
 * is final and set once, so an instance stays tied to that one tree.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.R;

public final class DialogWelcomeTrackingSettingBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and handed out through getRoot; it is the same view bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView daysTextView;

  @NonNull
  public final AppCompatCheckBox fridayCheckBox;

  @NonNull
  public final ConstraintLayout fromLayout;

  @NonNull
  public final AppCompatCheckBox mondayCheckBox;

  @NonNull
  public final AppCompatCheckBox saturdayCheckBox;

  @NonNull
  public final AppCompatCheckBox sundayCheckBox;

  @NonNull
  public final AppCompatCheckBox thursdayCheckBox;

  @NonNull
  public final AppCompatEditText titleEditText;

  @NonNull
  public final View titleLine;

  @NonNull
  public final ConstraintLayout toLayout;

  @NonNull
  public final ConstraintLayout trackFrequencyLayout;

  @NonNull
  public final AppCompatButton trackReset;

  @NonNull
  public final AppCompatButton trackSave;

  @NonNull
  public final AppCompatTextView trackingFrequencyText;

  @NonNull
  public final AppCompatTextView trackingFromText;

  @NonNull
  public final AppCompatTextView trackingToText;

  @NonNull
  public final AppCompatCheckBox tuesdayCheckBox;

  @NonNull
  public final AppCompatCheckBox wednesdayCheckBox;

  @NonNull
  public final ConstraintLayout weekLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself stores the values without checking.
   */
  private DialogWelcomeTrackingSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView daysTextView, @NonNull AppCompatCheckBox fridayCheckBox,
      @NonNull ConstraintLayout fromLayout, @NonNull AppCompatCheckBox mondayCheckBox,
      @NonNull AppCompatCheckBox saturdayCheckBox, @NonNull AppCompatCheckBox sundayCheckBox,
      @NonNull AppCompatCheckBox thursdayCheckBox, @NonNull AppCompatEditText titleEditText,
      @NonNull View titleLine, @NonNull ConstraintLayout toLayout,
      @NonNull ConstraintLayout trackFrequencyLayout, @NonNull AppCompatButton trackReset,
      @NonNull AppCompatButton trackSave, @NonNull AppCompatTextView trackingFrequencyText,
      @NonNull AppCompatTextView trackingFromText, @NonNull AppCompatTextView trackingToText,
      @NonNull AppCompatCheckBox tuesdayCheckBox, @NonNull AppCompatCheckBox wednesdayCheckBox,
      @NonNull ConstraintLayout weekLayout) {
    this.rootView = rootView;
    this.daysTextView = daysTextView;
    this.fridayCheckBox = fridayCheckBox;
    this.fromLayout = fromLayout;
    this.mondayCheckBox = mondayCheckBox;
    this.saturdayCheckBox = saturdayCheckBox;
    this.sundayCheckBox = sundayCheckBox;
    this.thursdayCheckBox = thursdayCheckBox;
    this.titleEditText = titleEditText;
    this.titleLine = titleLine;
    this.toLayout = toLayout;
    this.trackFrequencyLayout = trackFrequencyLayout;
    this.trackReset = trackReset;
    this.trackSave = trackSave;
    this.trackingFrequencyText = trackingFrequencyText;
    this.trackingFromText = trackingFromText;
    this.trackingToText = trackingToText;
    this.tuesdayCheckBox = tuesdayCheckBox;
    this.wednesdayCheckBox = wednesdayCheckBox;
    this.weekLayout = weekLayout;
  }

  /**
   * Returns the root given to bind, so a dialog or container can show the whole layout from it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root's layout parameters from the XML are not
   * applied until a caller adds it to a container.
   */
  @NonNull
  public static DialogWelcomeTrackingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is used for
   * addView below.
   */
  @NonNull
  public static DialogWelcomeTrackingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout parameters for the root
    // from the parent's type. It also keeps the returned view as the layout root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_welcome_tracking_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any attach, so if a child is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout. A root of another type passes every
   * lookup and then fails the cast at the end with ClassCastException.
   */
  @NonNull
  public static DialogWelcomeTrackingSettingBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was missing; id holds its ID.
    int id;
    // Checks run in the listed order and stop at the first miss, so the error names only one view
    // even if several are absent. Example: if daysTextView is found but fridayCheckBox is not, id
    // still equals R.id.fridayCheckBox at the break, and the message ends with that resource's
    // name.
    missingId: {
      id = R.id.daysTextView;
      // The lookup searches the views below rootView, and its generic result takes the variable's
      // type. A view with this ID but another class therefore raises ClassCastException here
      // instead of yielding null.
      AppCompatTextView daysTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysTextView == null) {
        break missingId;
      }

      id = R.id.fridayCheckBox;
      AppCompatCheckBox fridayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fridayCheckBox == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      ConstraintLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.mondayCheckBox;
      AppCompatCheckBox mondayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mondayCheckBox == null) {
        break missingId;
      }

      id = R.id.saturdayCheckBox;
      AppCompatCheckBox saturdayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saturdayCheckBox == null) {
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

      id = R.id.titleEditText;
      AppCompatEditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.titleLine;
      // Typed as plain View, so a widget of any class with this ID is accepted.
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.toLayout;
      ConstraintLayout toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.trackFrequencyLayout;
      ConstraintLayout trackFrequencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackFrequencyLayout == null) {
        break missingId;
      }

      id = R.id.trackReset;
      AppCompatButton trackReset = ViewBindings.findChildViewById(rootView, id);
      if (trackReset == null) {
        break missingId;
      }

      id = R.id.trackSave;
      AppCompatButton trackSave = ViewBindings.findChildViewById(rootView, id);
      if (trackSave == null) {
        break missingId;
      }

      id = R.id.trackingFrequencyText;
      AppCompatTextView trackingFrequencyText = ViewBindings.findChildViewById(rootView, id);
      if (trackingFrequencyText == null) {
        break missingId;
      }

      id = R.id.trackingFromText;
      AppCompatTextView trackingFromText = ViewBindings.findChildViewById(rootView, id);
      if (trackingFromText == null) {
        break missingId;
      }

      id = R.id.trackingToText;
      AppCompatTextView trackingToText = ViewBindings.findChildViewById(rootView, id);
      if (trackingToText == null) {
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

      id = R.id.weekLayout;
      ConstraintLayout weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded, so every argument is non-null.
      return new DialogWelcomeTrackingSettingBinding((ConstraintLayout) rootView, daysTextView,
          fridayCheckBox, fromLayout, mondayCheckBox, saturdayCheckBox, sundayCheckBox,
          thursdayCheckBox, titleEditText, titleLine, toLayout, trackFrequencyLayout, trackReset,
          trackSave, trackingFrequencyText, trackingFromText, trackingToText, tuesdayCheckBox,
          wednesdayCheckBox, weekLayout);
    }
    // getResourceName turns the numeric ID into its full name, in the package:id/trackSave form,
    // which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying that name, never as a null result, so
    // callers cannot get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
