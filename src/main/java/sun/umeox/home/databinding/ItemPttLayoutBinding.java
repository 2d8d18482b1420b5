/*
 * Inflates or wraps item_ptt_layout and holds its four required children: the goVideo and message
 * images, the httpImage shaped image and the name text. Construction goes only through bind, which
 * looks up each child in order and builds the holder only after all four are found. Callers
 * therefore get either a complete binding or an exception naming the first absent view.
 */
package sun.umeox.home.databinding;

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

import com.google.android.material.imageview.ShapeableImageView;

import sun.umeox.home.R;

public final class ItemPttLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView goVideo;

  @NonNull
  public final ShapeableImageView httpImage;

  @NonNull
  public final AppCompatImageView message;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Private; every argument arrives from bind already checked, so the public fields are final and
   * never null.
   */
  private ItemPttLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView goVideo, @NonNull ShapeableImageView httpImage,
      @NonNull AppCompatImageView message, @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.goVideo = goVideo;
    this.httpImage = httpImage;
    this.message = message;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPttLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPttLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the item takes layout params from the parent without
    // being attached; attaching happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ptt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPttLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Because id is set before each lookup, breaking out leaves it at the failed one; if goVideo
    // resolves but httpImage does not, the message names httpImage, and message and name are never
    // looked up.
    missingId: {
      id = R.id.goVideo;
      AppCompatImageView goVideo = ViewBindings.findChildViewById(rootView, id);
      if (goVideo == null) {
        break missingId;
      }

      id = R.id.httpImage;
      ShapeableImageView httpImage = ViewBindings.findChildViewById(rootView, id);
      if (httpImage == null) {
        break missingId;
      }

      id = R.id.message;
      AppCompatImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a ConstraintLayout.
      return new ItemPttLayoutBinding((ConstraintLayout) rootView, goVideo, httpImage, message,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
