/*
 * Gives typed access to the views of the item_main_top_version2 layout. inflate builds the tree
 * from that layout and passes its root to bind. bind looks up thirteen required children in a
 * fixed order and hands them to the private constructor, or throws with the name of the first id
 * it cannot find. The binding keeps only final references to that one view tree.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.brasavel.base.R;

/**
 * Holds the ConstraintLayout root and thirteen children; the Guideline and the ProgressBar among
 * them are required just like the visible views.
 */
public final class ItemMainTopVersion2Binding implements ViewBinding {
  /**
   * Private and returned by getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field was found by bind, so none is null in a constructed instance.
   */
  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatImageView currentBatteryImageView;

  @NonNull
  public final AppCompatTextView currentBatteryTextView;

  @NonNull
  public final ConstraintLayout detail;

  @NonNull
  public final AppCompatTextView details;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ProgressBar locationRefresh;

  /**
   * Bound from R.id.main_top, so the field name and the id are spelled differently.
   */
  @NonNull
  public final ConstraintLayout mainTop;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView safeImageView;

  @NonNull
  public final AppCompatTextView update;

  @NonNull
  public final AppCompatImageView updateImage;

  /**
   * Private, so instances only come from bind after every child has been checked.
   */
  private ItemMainTopVersion2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView address, @NonNull AppCompatImageView currentBatteryImageView,
      @NonNull AppCompatTextView currentBatteryTextView, @NonNull ConstraintLayout detail,
      @NonNull AppCompatTextView details, @NonNull Guideline guideline,
      @NonNull ShapeableImageView imageView, @NonNull ProgressBar locationRefresh,
      @NonNull ConstraintLayout mainTop, @NonNull AppCompatTextView name,
      @NonNull AppCompatImageView safeImageView, @NonNull AppCompatTextView update,
      @NonNull AppCompatImageView updateImage) {
    this.rootView = rootView;
    this.address = address;
    this.currentBatteryImageView = currentBatteryImageView;
    this.currentBatteryTextView = currentBatteryTextView;
    this.detail = detail;
    this.details = details;
    this.guideline = guideline;
    this.imageView = imageView;
    this.locationRefresh = locationRefresh;
    this.mainTop = mainTop;
    this.name = name;
    this.safeImageView = safeImageView;
    this.update = update;
    this.updateImage = updateImage;
  }

  /**
   * Returns the root that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied as layout params.
   */
  @NonNull
  public static ItemMainTopVersion2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_main_top_version2 and binds it; attachToParent only controls whether the root is
   * added to parent afterwards.
   */
  @NonNull
  public static ItemMainTopVersion2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself while still using a given parent to
    // build layout params.
    View root = inflater.inflate(R.layout.item_main_top_version2, parent, false);
    // Attaching happens only after inflation, and only on this branch is parent used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order of the fields, so a root lacking several of them is reported
   * by the first one missing; rootView must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ItemMainTopVersion2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    // Example: a root with an address child but no currentBatteryImageView gets past the first
    // check and leaves the block with id set to R.id.currentBatteryImageView.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.currentBatteryImageView;
      AppCompatImageView currentBatteryImageView = ViewBindings.findChildViewById(rootView, id);
      if (currentBatteryImageView == null) {
        break missingId;
      }

      id = R.id.currentBatteryTextView;
      AppCompatTextView currentBatteryTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentBatteryTextView == null) {
        break missingId;
      }

      id = R.id.detail;
      ConstraintLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.details;
      AppCompatTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.locationRefresh;
      ProgressBar locationRefresh = ViewBindings.findChildViewById(rootView, id);
      if (locationRefresh == null) {
        break missingId;
      }

      id = R.id.main_top;
      ConstraintLayout mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.safeImageView;
      AppCompatImageView safeImageView = ViewBindings.findChildViewById(rootView, id);
      if (safeImageView == null) {
        break missingId;
      }

      id = R.id.update;
      AppCompatTextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.updateImage;
      AppCompatImageView updateImage = ViewBindings.findChildViewById(rootView, id);
      if (updateImage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new ItemMainTopVersion2Binding((ConstraintLayout) rootView, address,
          currentBatteryImageView, currentBatteryTextView, detail, details, guideline, imageView,
          locationRefresh, mainTop, name, safeImageView, update, updateImage);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
