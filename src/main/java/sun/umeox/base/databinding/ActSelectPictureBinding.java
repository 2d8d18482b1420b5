/*
 * Binds the act_select_picture layout to typed fields, all under a LinearLayout root: a bottom
 * bar, a back button and its container, a select button, a GridView of pictures, a directory
 * chooser layout and a ListView. inflate turns the layout into views and passes the root to bind,
 * which finds each of the seven children by id in turn. Either every child is found and a binding
 * is returned, or bind throws with the resource name of the first one that was not.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;

public final class ActSelectPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RelativeLayout btnBackLayout;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final GridView gvPictures;

  @NonNull
  public final LinearLayout layoutChooseDir;

  @NonNull
  public final ListView listview;

  private ActSelectPictureBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull AppCompatImageView btnBack, @NonNull RelativeLayout btnBackLayout,
      @NonNull Button btnSelect, @NonNull GridView gvPictures,
      @NonNull LinearLayout layoutChooseDir, @NonNull ListView listview) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnBackLayout = btnBackLayout;
    this.btnSelect = btnSelect;
    this.gvPictures = gvPictures;
    this.layoutChooseDir = layoutChooseDir;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root use parent-derived layout
    // params while the returned view stays the layout root; addView below attaches it only on
    // request.
    View root = inflater.inflate(R.layout.act_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks run in field order from bottom to listview. If gv_pictures and listview were both
    // absent, the break happens at gv_pictures and only that name appears in the message.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_back_layout;
      RelativeLayout btnBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLayout == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.gv_pictures;
      GridView gvPictures = ViewBindings.findChildViewById(rootView, id);
      if (gvPictures == null) {
        break missingId;
      }

      id = R.id.layout_choose_dir;
      LinearLayout layoutChooseDir = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseDir == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; another root type throws ClassCastException.
      return new ActSelectPictureBinding((LinearLayout) rootView, bottom, btnBack, btnBackLayout,
          btnSelect, gvPictures, layoutChooseDir, listview);
    }
    // Reached only through a break; getResourceName converts the stored int id into its
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
