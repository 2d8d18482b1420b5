/*
 * Binds the amigo_main_toolbar layout under a CoordinatorLayout root, exposing an app bar, a
 * toolbar, a shapeable image, two image views and a title text view as typed fields. inflate
 * creates the tree and can attach it to a parent. bind then checks each of the six ids in turn and
 * returns an instance holding every view. If one is missing, it throws, naming the first missing
 * id. Everything is set once through the private constructor.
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

public final class AmigoMainToolbarBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to CoordinatorLayout, so a layout with another
   * root type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ShapeableImageView headPicture;

  /**
   * The field name is camel case, while the id it comes from is R.id.toolbar_back. The same
   * pattern applies to headPicture, toolbarRight and toolbarTitle.
   */
  @NonNull
  public final Toolbar toolbarBack;

  @NonNull
  public final AppCompatImageView toolbarNotification;

  @NonNull
  public final AppCompatImageView toolbarRight;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private AmigoMainToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ShapeableImageView headPicture,
      @NonNull Toolbar toolbarBack, @NonNull AppCompatImageView toolbarNotification,
      @NonNull AppCompatImageView toolbarRight, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headPicture = headPicture;
    this.toolbarBack = toolbarBack;
    this.toolbarNotification = toolbarNotification;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmigoMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container layout params, and the caller must add it to a view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmigoMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent create layout params for the root while attachment
    // is left to the check below.
    View root = inflater.inflate(R.layout.amigo_main_toolbar, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or addView is invoked on null and
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmigoMainToolbarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // Every lookup first stores its id, so the break leaves the id of the failing view behind. If
    // appBar and head_picture resolve but toolbar_back does not, id is R.id.toolbar_back, and the
    // later lookups are skipped.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // on no match.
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

      id = R.id.toolbarNotification;
      AppCompatImageView toolbarNotification = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotification == null) {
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

      // Reached only once all six views were found, so every field of the new instance is
      // non-null.
      return new AmigoMainToolbarBinding((CoordinatorLayout) rootView, appBar, headPicture,
          toolbarBack, toolbarNotification, toolbarRight, toolbarTitle);
    }
    // getResourceName gives the package:type/entry form and throws Resources.NotFoundException for
    // an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
