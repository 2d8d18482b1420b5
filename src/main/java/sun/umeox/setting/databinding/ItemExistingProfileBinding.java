/*
 * Inflates the item_existing_profile layout and holds its ConstraintLayout root plus the views
 * bind finds in it. bind looks up three children by resource ID in turn and throws naming the
 * first one absent; layout_2 is taken from the root rather than found.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.umeox.setting.R;

public final class ItemExistingProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox existingCheckBox;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final AppCompatTextView leftText;

  private ItemExistingProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox existingCheckBox, @NonNull ShapeableImageView imageView,
      @NonNull ConstraintLayout layout_2, @NonNull AppCompatTextView leftText) {
    this.rootView = rootView;
    this.existingCheckBox = existingCheckBox;
    this.imageView = imageView;
    this.layout_2 = layout_2;
    this.leftText = leftText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExistingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExistingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout params, and the root is added
    // by hand next, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_existing_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExistingProfileBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource ID for the error message.
    int id;
    // Each failed lookup breaks out of this block to the throw below; e.g. with existingCheckBox
    // found and imageView missing, id is R.id.imageView there.
    missingId: {
      id = R.id.existingCheckBox;
      AppCompatCheckBox existingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (existingCheckBox == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup and no change to id: layout_2 is the root itself, so it and getRoot return the
      // same view. A root that is not a ConstraintLayout throws ClassCastException here, before
      // leftText is checked.
      ConstraintLayout layout_2 = (ConstraintLayout) rootView;

      id = R.id.leftText;
      AppCompatTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      return new ItemExistingProfileBinding((ConstraintLayout) rootView, existingCheckBox,
          imageView, layout_2, leftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the ID left in id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
