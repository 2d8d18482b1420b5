/*
 * Binds the map_head layout, a LinearLayout root containing one ShapeableImageView, to a typed
 * field. Both inflate overloads inflate the layout without attaching it, add it to parent only on
 * request, and then call bind. Bind either returns a binding whose mapImageView is non-null or
 * throws NullPointerException naming the missing id.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.umeox.base.R;

public final class MapHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView mapImageView;

  private MapHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView mapImageView) {
    this.rootView = rootView;
    this.mapImageView = mapImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. If attachToParent is true and parent is null, the
    // addView call below throws.
    View root = inflater.inflate(R.layout.map_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the search so the code after the block can report which view was absent.
      id = R.id.mapImageView;
      ShapeableImageView mapImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageView == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new MapHeadBinding((LinearLayout) rootView, mapImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
