/*
 * Binds the progress_loading_layout layout to typed fields: a FrameLayout root holding an
 * AppCompatTextView named loadingText and a SpinKitView named spinKit. Inflation leaves the layout
 * unattached and adds it to parent only when asked, then passes the root to bind. Bind resolves
 * loading_text and then spin_kit, and returns a binding only when both exist. Otherwise it throws
 * NullPointerException carrying the resource name of the first one missing.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import sun.umeox.base.R;

public final class ProgressLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final SpinKitView spinKit;

  private ProgressLoadingLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView loadingText, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. A null parent is allowed unless attachToParent is true.
    View root = inflater.inflate(R.layout.progress_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLoadingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, a layout with spin_kit but no loading_text breaks out on the first check. The
    // message names loading_text and spin_kit is never searched.
    missingId: {
      id = R.id.loading_text;
      AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a FrameLayout.
      return new ProgressLoadingLayoutBinding((FrameLayout) rootView, loadingText, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
