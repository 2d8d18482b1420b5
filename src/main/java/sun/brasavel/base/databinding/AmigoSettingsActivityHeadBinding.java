/*
 * Binds the amigo_settings_activity_head layout: a ConstraintLayout root whose six children are
 * exposed as final typed fields. The children are a shapeable image, an image view, a text view, a
 * Guideline, a CardView and a nested ConstraintLayout. inflate creates the tree and optionally
 * attaches it to a parent before calling bind. bind finds each child by id in order, returning the
 * filled instance or throwing with the name of the first id it could not resolve.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.brasavel.base.R;

public final class AmigoSettingsActivityHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so the layout's root must be
   * of that type or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView amigoSettingHead;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatTextView deviceName;

  /**
   * A Guideline is a View, so it is found by id and checked like the others; a missing guideline
   * makes bind throw just as a missing visible view does.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CardView settingCardView;

  @NonNull
  public final ConstraintLayout topLay;

  private AmigoSettingsActivityHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView amigoSettingHead, @NonNull AppCompatImageView arrowImage,
      @NonNull AppCompatTextView deviceName, @NonNull Guideline guideline,
      @NonNull CardView settingCardView, @NonNull ConstraintLayout topLay) {
    this.rootView = rootView;
    this.amigoSettingHead = amigoSettingHead;
    this.arrowImage = arrowImage;
    this.deviceName = deviceName;
    this.guideline = guideline;
    this.settingCardView = settingCardView;
    this.topLay = topLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmigoSettingsActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmigoSettingsActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but false lets it provide layout params for the root while the inflater
    // leaves it unattached.
    View root = inflater.inflate(R.layout.amigo_settings_activity_head, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmigoSettingsActivityHeadBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Checks stop at the first null, and id keeps that view's id. With amigoSettingHead and
    // arrowImage present but deviceName absent, id is R.id.deviceName, and guideline,
    // settingCardView and topLay are never looked up.
    missingId: {
      id = R.id.amigoSettingHead;
      // findChildViewById searches rootView's children, not rootView itself, and yields null when
      // no child matches.
      ShapeableImageView amigoSettingHead = ViewBindings.findChildViewById(rootView, id);
      if (amigoSettingHead == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.deviceName;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.settingCardView;
      CardView settingCardView = ViewBindings.findChildViewById(rootView, id);
      if (settingCardView == null) {
        break missingId;
      }

      id = R.id.topLay;
      ConstraintLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      // Only reached when all six lookups returned a view, so no field is left null.
      return new AmigoSettingsActivityHeadBinding((ConstraintLayout) rootView, amigoSettingHead,
          arrowImage, deviceName, guideline, settingCardView, topLay);
    }
    // getResourceName throws Resources.NotFoundException if the id is not defined in the resources
    // of rootView.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported only through this exception; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
