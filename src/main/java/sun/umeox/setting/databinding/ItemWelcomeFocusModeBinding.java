/*
 * Wraps the item_welcome_focus_mode layout in a typed holder for its root and 21 child views, so
 * callers reach each widget through a field instead of repeated id lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up every required child by id in a
 * fixed order and gives up at the first one that is absent. When all are found, the private
 * constructor stores them in public final fields and getRoot returns the root. Otherwise bind
 * throws, naming the id it could not find.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.setting.R;

/**
 * Instances come only from bind, so every field of a returned binding is non-null and refers to a
 * view inside the tree that getRoot returns.
 */
public final class ItemWelcomeFocusModeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. It is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView daysTextView;

  @NonNull
  public final AppCompatImageView focusDefaultImage;

  @NonNull
  public final ConstraintLayout focusFromLayout;

  @NonNull
  public final AppCompatTextView focusFromText;

  @NonNull
  public final ConstraintLayout focusLayout;

  @NonNull
  public final ConstraintLayout focusToLayout;

  @NonNull
  public final AppCompatTextView focusToText;

  @NonNull
  public final AppCompatTextView footMenuText;

  @NonNull
  public final AppCompatTextView footText;

  /**
   * Each weekday check box is a separate field with its own id and its own lookup in bind, so a
   * layout that drops any one day fails binding as a whole.
   */
  @NonNull
  public final AppCompatCheckBox fridayCheckBox;

  @NonNull
  public final AppCompatCheckBox mondayCheckBox;

  @NonNull
  public final AppCompatCheckBox saturdayCheckBox;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatCheckBox sundayCheckBox;

  @NonNull
  public final AppCompatCheckBox thursdayCheckBox;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatEditText titleEditText;

  /**
   * titleLine is typed as a plain View, so only the base View API is available on it without a
   * cast.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final AppCompatCheckBox tuesdayCheckBox;

  @NonNull
  public final AppCompatCheckBox wednesdayCheckBox;

  @NonNull
  public final ConstraintLayout weekLayout;

  /**
   * Private, so bind is the only way to create an instance. The argument order must match the call
   * in bind exactly, because many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private ItemWelcomeFocusModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView daysTextView, @NonNull AppCompatImageView focusDefaultImage,
      @NonNull ConstraintLayout focusFromLayout, @NonNull AppCompatTextView focusFromText,
      @NonNull ConstraintLayout focusLayout, @NonNull ConstraintLayout focusToLayout,
      @NonNull AppCompatTextView focusToText, @NonNull AppCompatTextView footMenuText,
      @NonNull AppCompatTextView footText, @NonNull AppCompatCheckBox fridayCheckBox,
      @NonNull AppCompatCheckBox mondayCheckBox, @NonNull AppCompatCheckBox saturdayCheckBox,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatCheckBox sundayCheckBox,
      @NonNull AppCompatCheckBox thursdayCheckBox, @NonNull AppCompatTextView title,
      @NonNull AppCompatEditText titleEditText, @NonNull View titleLine,
      @NonNull AppCompatCheckBox tuesdayCheckBox, @NonNull AppCompatCheckBox wednesdayCheckBox,
      @NonNull ConstraintLayout weekLayout) {
    // Each assignment runs once, and the fields are final, so a binding cannot be pointed at
    // different views later.
    this.rootView = rootView;
    this.daysTextView = daysTextView;
    this.focusDefaultImage = focusDefaultImage;
    this.focusFromLayout = focusFromLayout;
    this.focusFromText = focusFromText;
    this.focusLayout = focusLayout;
    this.focusToLayout = focusToLayout;
    this.focusToText = focusToText;
    this.footMenuText = footMenuText;
    this.footText = footText;
    this.fridayCheckBox = fridayCheckBox;
    this.mondayCheckBox = mondayCheckBox;
    this.saturdayCheckBox = saturdayCheckBox;
    this.subTitle = subTitle;
    this.sundayCheckBox = sundayCheckBox;
    this.thursdayCheckBox = thursdayCheckBox;
    this.title = title;
    this.titleEditText = titleEditText;
    this.titleLine = titleLine;
    this.tuesdayCheckBox = tuesdayCheckBox;
    this.wednesdayCheckBox = wednesdayCheckBox;
    this.weekLayout = weekLayout;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no parent from which to
   * create layout params for the root.
   */
  @NonNull
  public static ItemWelcomeFocusModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the root's layout attributes be turned into layout params for
   * that parent. Attaching is handled separately through attachToParent.
   */
  @NonNull
  public static ItemWelcomeFocusModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps LayoutInflater from attaching the view itself, so that root is
    // always the inflated layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_welcome_focus_mode, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child is reported only after the view has
    // already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return statement fails. It must also
   * contain every listed id among its children, or a NullPointerException naming the first missing
   * id is thrown.
   */
  @NonNull
  public static ItemWelcomeFocusModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this labeled block early is the only path to the exception below; the normal path
    // returns from inside it.
    missingId: {
      // Lookups run in alphabetical order of id name, from daysTextView to weekLayout. If a layout
      // lacks both footText and title, the message names footText, because its check comes first
      // and the block is left before title is tried.
      id = R.id.daysTextView;
      AppCompatTextView daysTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysTextView == null) {
        break missingId;
      }

      id = R.id.focusDefaultImage;
      AppCompatImageView focusDefaultImage = ViewBindings.findChildViewById(rootView, id);
      if (focusDefaultImage == null) {
        break missingId;
      }

      id = R.id.focusFromLayout;
      ConstraintLayout focusFromLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusFromLayout == null) {
        break missingId;
      }

      id = R.id.focusFromText;
      AppCompatTextView focusFromText = ViewBindings.findChildViewById(rootView, id);
      if (focusFromText == null) {
        break missingId;
      }

      id = R.id.focusLayout;
      ConstraintLayout focusLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusLayout == null) {
        break missingId;
      }

      id = R.id.focusToLayout;
      ConstraintLayout focusToLayout = ViewBindings.findChildViewById(rootView, id);
      if (focusToLayout == null) {
        break missingId;
      }

      id = R.id.focusToText;
      AppCompatTextView focusToText = ViewBindings.findChildViewById(rootView, id);
      if (focusToText == null) {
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

      id = R.id.titleEditText;
      AppCompatEditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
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

      // The cast is checked only after all children are found. A root of another type therefore
      // still reaches this line and fails here with a ClassCastException rather than a
      // missing-view message.
      return new ItemWelcomeFocusModeBinding((ConstraintLayout) rootView, daysTextView,
          focusDefaultImage, focusFromLayout, focusFromText, focusLayout, focusToLayout,
          focusToText, footMenuText, footText, fridayCheckBox, mondayCheckBox, saturdayCheckBox,
          subTitle, sundayCheckBox, thursdayCheckBox, title, titleEditText, titleLine,
          tuesdayCheckBox, wednesdayCheckBox, weekLayout);
    }
    // At this point id still holds the id of the lookup that failed, since each step assigns it
    // before searching. getResourceName turns that int into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
