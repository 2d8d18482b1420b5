/*
 * Binds the act_preview_picture layout: a ScrollView root, exposed a second time as
 * actPreviewPicture, containing a MeasureGridView found by id. inflate routes through bind, which
 * throws a NullPointerException naming the missing id when the grid is absent.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.widget.gridview.MeasureGridView;
import sun.umeox.setting.R;

public final class ActPreviewPictureBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the same ScrollView as rootView, because the root itself carries this id.
   */
  @NonNull
  public final ScrollView actPreviewPicture;

  @NonNull
  public final MeasureGridView sharePictureList;

  private ActPreviewPictureBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView actPreviewPicture, @NonNull MeasureGridView sharePictureList) {
    this.rootView = rootView;
    this.actPreviewPicture = actPreviewPicture;
    this.sharePictureList = sharePictureList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with a false flag builds the view without parent layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_preview_picture, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so a null parent works as long as attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPreviewPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast without a lookup; a root of another type throws ClassCastException.
      ScrollView actPreviewPicture = (ScrollView) rootView;

      id = R.id.share_picture_list;
      MeasureGridView sharePictureList = ViewBindings.findChildViewById(rootView, id);
      if (sharePictureList == null) {
        break missingId;
      }

      return new ActPreviewPictureBinding((ScrollView) rootView, actPreviewPicture,
          sharePictureList);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
