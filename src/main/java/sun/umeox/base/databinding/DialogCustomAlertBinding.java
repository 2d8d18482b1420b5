/*
 * Binds the dialog_custom_alert layout, a LinearLayout root holding a title, left and right button
 * texts and a divider view, into one object with a field per child. inflate builds the layout and
 * then calls bind, while bind alone can wrap a view that was already inflated. Either way every
 * child must be present, or construction stops with an exception.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;

public final class DialogCustomAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAlertLeft;

  @NonNull
  public final TextView btnAlertRight;

  @NonNull
  public final View diLine;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, after every child has been found.
   */
  private DialogCustomAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAlertLeft,
      @NonNull TextView btnAlertRight, @NonNull View diLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAlertLeft = btnAlertLeft;
    this.btnAlertRight = btnAlertRight;
    this.diLine = diLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is independent of attachToParent. With true, the inflater would return parent
    // rather than the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_custom_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomAlertBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: left button, right button, divider, title. The first null
    // breaks out with id still naming that child, so if both di_line and tv_title are missing,
    // only di_line is reported.
    missingId: {
      id = R.id.btn_alert_left;
      TextView btnAlertLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertLeft == null) {
        break missingId;
      }

      id = R.id.btn_alert_right;
      TextView btnAlertRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertRight == null) {
        break missingId;
      }

      id = R.id.di_line;
      View diLine = ViewBindings.findChildViewById(rootView, id);
      if (diLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout.
      return new DialogCustomAlertBinding((LinearLayout) rootView, btnAlertLeft, btnAlertRight,
          diLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
