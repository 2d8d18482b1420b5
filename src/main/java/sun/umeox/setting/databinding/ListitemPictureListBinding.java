/*
 * Gives typed access to the views of the listitem_picture_list layout: a date block with day and
 * month text, a favor image, a MeasureGridView, a load-more text and a title, under a
 * RelativeLayout root. inflate builds the tree and passes it to bind, which finds the seven
 * children by ID in a fixed order and stops at the first one absent, so a returned binding never
 * holds a null view. The public final fields let callers read views straight from the binding
 * instead of searching the tree again.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.widget.gridview.MeasureGridView;
import sun.umeox.setting.R;

public final class ListitemPictureListBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other fields it is not found by ID but taken from the view
   * passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView pictureDateDay;

  @NonNull
  public final TextView pictureDateMonth;

  @NonNull
  public final ImageView pictureFavor;

  @NonNull
  public final MeasureGridView pictureGridview;

  @NonNull
  public final TextView pictureLoadMore;

  @NonNull
  public final TextView pictureTitle;

  private ListitemPictureListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dateLayout, @NonNull TextView pictureDateDay,
      @NonNull TextView pictureDateMonth, @NonNull ImageView pictureFavor,
      @NonNull MeasureGridView pictureGridview, @NonNull TextView pictureLoadMore,
      @NonNull TextView pictureTitle) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.pictureDateDay = pictureDateDay;
    this.pictureDateMonth = pictureDateMonth;
    this.pictureFavor = pictureFavor;
    this.pictureGridview = pictureGridview;
    this.pictureLoadMore = pictureLoadMore;
    this.pictureTitle = pictureTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout parameters can be resolved against it; attaching
    // is left to the branch below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_picture_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPictureListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run top to bottom; any null result jumps past the return to the error code
    // with id still set to the lookup that failed, so later IDs are never checked.
    missingId: {
      id = R.id.date_layout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.picture_date_day;
      TextView pictureDateDay = ViewBindings.findChildViewById(rootView, id);
      if (pictureDateDay == null) {
        break missingId;
      }

      id = R.id.picture_date_month;
      TextView pictureDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (pictureDateMonth == null) {
        break missingId;
      }

      id = R.id.picture_favor;
      ImageView pictureFavor = ViewBindings.findChildViewById(rootView, id);
      if (pictureFavor == null) {
        break missingId;
      }

      id = R.id.picture_gridview;
      MeasureGridView pictureGridview = ViewBindings.findChildViewById(rootView, id);
      if (pictureGridview == null) {
        break missingId;
      }

      id = R.id.picture_load_more;
      TextView pictureLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pictureLoadMore == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if bind was
      // given a root that is not a RelativeLayout.
      return new ListitemPictureListBinding((RelativeLayout) rootView, dateLayout, pictureDateDay,
          pictureDateMonth, pictureFavor, pictureGridview, pictureLoadMore, pictureTitle);
    }
    // getResourceName turns the numeric ID into a name in package:type/entry form, so the message
    // names the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
