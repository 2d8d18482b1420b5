/*
 * Binds the act_cropper layout, a RelativeLayout holding a crop button and a CropImageView, to
 * typed fields. inflate builds the tree and passes its root to bind, which looks up both children
 * by id and throws, naming the missing one, if either is absent.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;
import sun.umeox.base.photo.cropper.cropwindow.CropImageView;

public final class ActCropperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCrop;

  @NonNull
  public final CropImageView civImage;

  private ActCropperBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCrop,
      @NonNull CropImageView civImage) {
    this.rootView = rootView;
    this.btnCrop = btnCrop;
    this.civImage = civImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-specific layout params
    // while keeping the returned view as the layout root.
    View root = inflater.inflate(R.layout.act_cropper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCropperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // btn_crop is checked before civ_image, so if both are absent the message names btn_crop.
    missingId: {
      id = R.id.btn_crop;
      Button btnCrop = ViewBindings.findChildViewById(rootView, id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.civ_image;
      CropImageView civImage = ViewBindings.findChildViewById(rootView, id);
      if (civImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root throws
      // ClassCastException.
      return new ActCropperBinding((RelativeLayout) rootView, btnCrop, civImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
