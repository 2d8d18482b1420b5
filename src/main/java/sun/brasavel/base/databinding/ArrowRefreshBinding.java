/*
 * Binds the arrow_refresh layout, whose root is a LinearLayout. Inside it are an image, a progress
 * bar, a nested LinearLayout with id refreshview_header_text, and a tip text. Both inflate
 * overloads hand the new view to bind, which checks the four ids in order. bind returns a holder
 * only when every one is found, and otherwise throws with the first missing id.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.R;

public final class ArrowRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final ProgressBar refreshProgressbar;

  /**
   * A container, not a text view, despite the id. It is a LinearLayout separate from the root.
   */
  @NonNull
  public final LinearLayout refreshviewHeaderText;

  @NonNull
  public final TextView refreshviewTip;

  /**
   * Private, so every holder comes from bind with all four views present.
   */
  private ArrowRefreshBinding(@NonNull LinearLayout rootView, @NonNull ImageView refreshImage,
      @NonNull ProgressBar refreshProgressbar, @NonNull LinearLayout refreshviewHeaderText,
      @NonNull TextView refreshviewTip) {
    this.rootView = rootView;
    this.refreshImage = refreshImage;
    this.refreshProgressbar = refreshProgressbar;
    this.refreshviewHeaderText = refreshviewHeaderText;
    this.refreshviewTip = refreshviewTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArrowRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrowRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for correct layout parameters but never attaches here. Attaching, if
    // requested, is done once below.
    View root = inflater.inflate(R.layout.arrow_refresh, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrowRefreshBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw, and id still holds that entry. For example, if
    // refresh_image and refresh_progressbar are found but refreshview_header_text is missing, that
    // id is reported and refreshview_tip is never checked.
    missingId: {
      id = R.id.refresh_image;
      ImageView refreshImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.refresh_progressbar;
      ProgressBar refreshProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressbar == null) {
        break missingId;
      }

      id = R.id.refreshview_header_text;
      // findChildViewById does not match the root itself, so this id must sit on a descendant.
      // With duplicate ids, the first match in child order wins.
      LinearLayout refreshviewHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (refreshviewHeaderText == null) {
        break missingId;
      }

      id = R.id.refreshview_tip;
      TextView refreshviewTip = ViewBindings.findChildViewById(rootView, id);
      if (refreshviewTip == null) {
        break missingId;
      }

      // Requires a LinearLayout root, or the cast throws.
      return new ArrowRefreshBinding((LinearLayout) rootView, refreshImage, refreshProgressbar,
          refreshviewHeaderText, refreshviewTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
