/*
 * Binds the arrow_load layout, whose root is a RelativeLayout holding an image, a progress bar and
 * a tip text. Both inflate overloads end in bind, and callers can also call bind directly with an
 * inflated view. A holder is built only when all three views are found. Otherwise bind throws,
 * naming the first id it could not find.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.R;

public final class ArrowLoadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadImage;

  @NonNull
  public final ProgressBar loadProgressbar;

  @NonNull
  public final TextView loadTip;

  /**
   * Only bind calls this, after the three lookups have succeeded.
   */
  private ArrowLoadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loadImage,
      @NonNull ProgressBar loadProgressbar, @NonNull TextView loadTip) {
    this.rootView = rootView;
    this.loadImage = loadImage;
    this.loadProgressbar = loadProgressbar;
    this.loadTip = loadTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrowLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrowLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters, then attaches explicitly below when asked to.
    View root = inflater.inflate(R.layout.arrow_load, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrowLoadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order load_image, load_progressbar, load_tip. The first null result
    // breaks to the throw, with id left at that entry.
    missingId: {
      id = R.id.load_image;
      // Searches the root's children and returns null if none has the id.
      ImageView loadImage = ViewBindings.findChildViewById(rootView, id);
      if (loadImage == null) {
        break missingId;
      }

      id = R.id.load_progressbar;
      ProgressBar loadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressbar == null) {
        break missingId;
      }

      id = R.id.load_tip;
      TextView loadTip = ViewBindings.findChildViewById(rootView, id);
      if (loadTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or ClassCastException is thrown here.
      return new ArrowLoadBinding((RelativeLayout) rootView, loadImage, loadProgressbar, loadTip);
    }
    // Converts the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
