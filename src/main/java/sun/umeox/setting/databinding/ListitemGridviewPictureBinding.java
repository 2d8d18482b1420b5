/*
 * Holds typed references to the views of the listitem_gridview_picture layout, a RelativeLayout
 * root with two ImageViews. Either inflate method builds the tree and hands it to bind, which
 * finds both images by ID and wraps them with the root. bind can also wrap a tree that was
 * inflated elsewhere, and every field is final, so a binding stays tied to the one tree it was
 * made from.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.setting.R;

public final class ListitemGridviewPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gridViewChoose;

  @NonNull
  public final ImageView gridViewPicture;

  /**
   * Refers to the same RelativeLayout object as the private rootView, exposed under a second
   * public name.
   */
  @NonNull
  public final RelativeLayout gridViewRoot;

  private ListitemGridviewPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gridViewChoose, @NonNull ImageView gridViewPicture,
      @NonNull RelativeLayout gridViewRoot) {
    this.rootView = rootView;
    this.gridViewChoose = gridViewChoose;
    this.gridViewPicture = gridViewPicture;
    this.gridViewRoot = gridViewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemGridviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemGridviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // passing true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.listitem_gridview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemGridviewPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID: if
    // gridView_choose exists but gridView_picture does not, the message names gridView_picture.
    missingId: {
      id = R.id.gridView_choose;
      ImageView gridViewChoose = ViewBindings.findChildViewById(rootView, id);
      if (gridViewChoose == null) {
        break missingId;
      }

      id = R.id.gridView_picture;
      ImageView gridViewPicture = ViewBindings.findChildViewById(rootView, id);
      if (gridViewPicture == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      RelativeLayout gridViewRoot = (RelativeLayout) rootView;

      return new ListitemGridviewPictureBinding((RelativeLayout) rootView, gridViewChoose,
          gridViewPicture, gridViewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
