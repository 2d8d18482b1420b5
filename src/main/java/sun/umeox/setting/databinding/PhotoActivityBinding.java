/*
 * Binds photo_activity, whose RelativeLayout root also serves as actBabyPicture and contains a
 * babyNoPicture image, a button layout, delete and share images, a LoadRecyclerView and an
 * included toolbar. inflate creates the tree and calls bind, which takes the root first, then
 * finds five child IDs in order and wraps the toolbar as an AppActivityBaseBackBinding. The first
 * missing ID ends binding with a NullPointerException naming it.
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

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.base.widget.loadandfresh.LoadRecyclerView;
import sun.umeox.setting.R;

public final class PhotoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private rootView; it is not looked up by ID, so it can never be the cause
   * of a missing-view error.
   */
  @NonNull
  public final RelativeLayout actBabyPicture;

  @NonNull
  public final ImageView babyNoPicture;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LoadRecyclerView refreshView;

  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  private PhotoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actBabyPicture, @NonNull ImageView babyNoPicture,
      @NonNull RelativeLayout buttonLayout, @NonNull ImageView ivDelete, @NonNull ImageView ivShare,
      @NonNull LoadRecyclerView refreshView, @NonNull AppActivityBaseBackBinding toolbar) {
    this.rootView = rootView;
    this.actBabyPicture = actBabyPicture;
    this.babyNoPicture = babyNoPicture;
    this.buttonLayout = buttonLayout;
    this.ivDelete = ivDelete;
    this.ivShare = ivShare;
    this.refreshView = refreshView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.photo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root before any lookup, so its cast throws ClassCastException for a root of
      // another type ahead of any missing-ID check.
      RelativeLayout actBabyPicture = (RelativeLayout) rootView;

      id = R.id.baby_no_picture;
      ImageView babyNoPicture = ViewBindings.findChildViewById(rootView, id);
      if (babyNoPicture == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      LoadRecyclerView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View since only the include's ID is known here; the nested binding below
      // resolves its inner views.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      // rootView is passed twice, once as the root returned by getRoot and once as actBabyPicture,
      // so both refer to one view.
      return new PhotoActivityBinding((RelativeLayout) rootView, actBabyPicture, babyNoPicture,
          buttonLayout, ivDelete, ivShare, refreshView, binding_toolbar);
    }
    // id still holds the last ID assigned before the break, which is the first child found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
