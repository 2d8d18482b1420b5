/*
 * Binds the app_activity_base_head layout and follows the same inflate-then-bind path as the
 * back-button holder above. The difference is that a ShapeableImageView with id head_picture takes
 * the place of the back image. Five children are required, and bind either returns a holder with
 * all of them set or throws.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

import sun.brasavel.base.R;

public final class AppActivityBaseHeadBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ShapeableImageView headPicture;

  @NonNull
  public final Toolbar toolbarBack;

  @NonNull
  public final AppCompatImageView toolbarRight;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private AppActivityBaseHeadBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ShapeableImageView headPicture,
      @NonNull Toolbar toolbarBack, @NonNull AppCompatImageView toolbarRight,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headPicture = headPicture;
    this.toolbarBack = toolbarBack;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityBaseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout parameters from a parent at
    // inflation time. The caller supplies them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityBaseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_base_head, parent, false);
    // This branch needs a non-null parent, since a null one fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityBaseHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: appBar, head_picture, toolbar_back, toolbar_right,
    // toolbar_title. The first one missing ends the block, so only that id is reported even if
    // later ones are also absent.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.head_picture;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // no child carries the id. The call site casts the result to ShapeableImageView.
      ShapeableImageView headPicture = ViewBindings.findChildViewById(rootView, id);
      if (headPicture == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      Toolbar toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_right;
      AppCompatImageView toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new AppActivityBaseHeadBinding((CoordinatorLayout) rootView, appBar, headPicture,
          toolbarBack, toolbarRight, toolbarTitle);
    }
    // The id left in the variable is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
