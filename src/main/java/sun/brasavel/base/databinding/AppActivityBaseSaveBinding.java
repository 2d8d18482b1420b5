/*
 * Binds the app_activity_base_save layout to typed fields under a CoordinatorLayout root. It
 * checks the same five ids as the back-button holder. Here, toolbar_right is expected to be an
 * AppCompatTextView rather than an image. Whether it comes from inflate or a direct call, the view
 * passes through bind, which either returns a fully filled holder or throws naming the first
 * absent id.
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

public final class AppActivityBaseSaveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final Toolbar toolbarBack;

  /**
   * Typed as a text view, unlike the image view under the same id in the other toolbar holders.
   */
  @NonNull
  public final AppCompatTextView toolbarRight;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private AppActivityBaseSaveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView back,
      @NonNull Toolbar toolbarBack, @NonNull AppCompatTextView toolbarRight,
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
  public static AppActivityBaseSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityBaseSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so its layout parameters match the
    // parent. It is then added at most once, below.
    View root = inflater.inflate(R.layout.app_activity_base_save, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityBaseSaveBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, control breaks to the throw with id set to that failing id. For
    // example, with appBar and back present but toolbar_back absent, the message names
    // toolbar_back.
    missingId: {
      id = R.id.appBar;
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
      // The call site casts the found view to AppCompatTextView. An image view under toolbar_right
      // would throw ClassCastException here instead of reaching the missing-id path.
      AppCompatTextView toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Needs a CoordinatorLayout root, or the cast fails.
      return new AppActivityBaseSaveBinding((CoordinatorLayout) rootView, appBar, back, toolbarBack,
          toolbarRight, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
