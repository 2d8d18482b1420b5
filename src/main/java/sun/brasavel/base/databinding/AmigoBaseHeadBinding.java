/*
 * Binds the amigo_base_head layout to typed public fields: a CoordinatorLayout root holding an
 * AppBarLayout, a shaped image, a Toolbar, an image view and a text view. inflate builds the tree
 * and forwards it to bind. bind resolves all five children in order before constructing the
 * binding, and the first missing one ends the search with an exception naming it.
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

public final class AmigoBaseHeadBinding implements ViewBinding {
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

  private AmigoBaseHeadBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ShapeableImageView headPicture, @NonNull Toolbar toolbarBack,
      @NonNull AppCompatImageView toolbarRight, @NonNull AppCompatTextView toolbarTitle) {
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
  public static AmigoBaseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmigoBaseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, and the inflater never attaches here. The addView
    // step below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.amigo_base_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmigoBaseHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // A break skips the return and lands on the error path with id holding the failed lookup.
    // Because toolbar_back is checked before toolbar_right, a layout lacking both reports only
    // toolbar_back.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.head_picture;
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

      // Casting the root requires the layout's top view to be a CoordinatorLayout; any other root
      // type fails here with a ClassCastException rather than the missing-view error.
      return new AmigoBaseHeadBinding((CoordinatorLayout) rootView, appBar, headPicture,
          toolbarBack, toolbarRight, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
