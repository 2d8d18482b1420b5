/*
 * Binds the web page screen layout. bind finds a header subtree and a WebView under the given root
 * and stores them as final fields, and the inflate methods build the layout first and then call
 * bind. A missing view makes bind throw with the name of the id it could not find.
 */
package sun.brasavel.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.databinding.CommonHeaderTitleBinding;
import sun.brasavel.ui.R;

public final class AppActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a CommonHeaderTitleBinding wrapped around the header subtree, not as a plain View.
   */
  @NonNull
  public final CommonHeaderTitleBinding webHeader;

  @NonNull
  public final WebView webView;

  private AppActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonHeaderTitleBinding webHeader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webHeader = webHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand only when asked, so the binding wraps
    // the layout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Uses the same break-and-throw pattern: web_header is checked first, so if both views are
    // missing, the message names web_header.
    missingId: {
      id = R.id.web_header;
      View webHeader = ViewBindings.findChildViewById(rootView, id);
      if (webHeader == null) {
        break missingId;
      }
      CommonHeaderTitleBinding binding_webHeader = CommonHeaderTitleBinding.bind(webHeader);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new AppActivityWebviewBinding((ConstraintLayout) rootView, binding_webHeader, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
