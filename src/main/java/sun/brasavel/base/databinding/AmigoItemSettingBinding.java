/*
 * Binds the amigo_item_setting layout: a ConstraintLayout root holding a nested layout, an image
 * and a text view. inflate builds and optionally attaches the tree, then bind finds the three
 * children by id and wraps them. If any of them is absent, bind throws with the name of the first
 * missing id.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.R;

public final class AmigoItemSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout amigoItemLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  private AmigoItemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout amigoItemLayout, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.amigoItemLayout = amigoItemLayout;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmigoItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmigoItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the inflater does not attach it; that is
    // done just below when asked.
    View root = inflater.inflate(R.layout.amigo_item_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmigoItemSettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // The first absent view ends the block with id still set to it. For example, if image is
    // missing, amigoItemLayout was already found, id holds R.id.image, and name is never looked
    // up.
    missingId: {
      id = R.id.amigoItemLayout;
      ConstraintLayout amigoItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (amigoItemLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new AmigoItemSettingBinding((ConstraintLayout) rootView, amigoItemLayout, image, name);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
