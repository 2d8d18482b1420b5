/*
 * Binds the app_activity_white_base_back layout. It uses exactly the same ids and view types as
 * the back-button holder, but a separate layout resource, so that layout must keep all five ids
 * for bind to succeed. inflate and bind work as in the other holders. Creation goes only through
 * bind, which returns a holder only when every lookup succeeds.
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

import sun.brasavel.base.R;

public final class AppActivityWhiteBaseBackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final Toolbar toolbarBack;

  @NonNull
  public final AppCompatImageView toolbarRight;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so no holder can exist with a view left unset.
   */
  private AppActivityWhiteBaseBackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView back,
      @NonNull Toolbar toolbarBack, @NonNull AppCompatImageView toolbarRight,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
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
  public static AppActivityWhiteBaseBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root is therefore parentless until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityWhiteBaseBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here while passing false for attachToRoot resolves the root's layout
    // parameters for that parent. The explicit addView below is then the only attach.
    View root = inflater.inflate(R.layout.app_activity_white_base_back, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityWhiteBaseBackBinding bind(@NonNull View rootView) {
    int id;
    // Every missing view jumps to the throw, and id still names the failed lookup. If back and
    // appBar are found but toolbar_right is not, the message reports toolbar_right.
    missingId: {
      id = R.id.appBar;
      // Returns null when no child of rootView has the id. A view whose type differs from the
      // declared one throws ClassCastException at this assignment.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new AppActivityWhiteBaseBackBinding((CoordinatorLayout) rootView, appBar, back,
          toolbarBack, toolbarRight, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
