/*
 * Exposes the children of the dialog_hud layout: an ImageView, a TextView and a ProgressBar under
 * a LinearLayout root. inflate builds the layout, optionally adds it to a parent, and passes the
 * root to bind. bind finds the three children and builds the instance, or throws a
 * NullPointerException naming the first missing id. Each field name is its layout id,
 * DialogHud_Icon for example, with the underscore removed.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;

public final class DialogHudBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView DialogHudIcon;

  @NonNull
  public final TextView DialogHudMsg;

  @NonNull
  public final ProgressBar DialogHudProgress;

  /**
   * Only bind calls this, with the root already cast to LinearLayout.
   */
  private DialogHudBinding(@NonNull LinearLayout rootView, @NonNull ImageView DialogHudIcon,
      @NonNull TextView DialogHudMsg, @NonNull ProgressBar DialogHudProgress) {
    this.rootView = rootView;
    this.DialogHudIcon = DialogHudIcon;
    this.DialogHudMsg = DialogHudMsg;
    this.DialogHudProgress = DialogHudProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout root itself. The attach below
    // then happens only when asked.
    View root = inflater.inflate(R.layout.dialog_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHudBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that child. The exception therefore reports the
    // first missing one in search order: DialogHud_Icon, then DialogHud_Msg, then
    // DialogHud_Progress.
    missingId: {
      id = R.id.DialogHud_Icon;
      ImageView DialogHudIcon = ViewBindings.findChildViewById(rootView, id);
      if (DialogHudIcon == null) {
        break missingId;
      }

      id = R.id.DialogHud_Msg;
      TextView DialogHudMsg = ViewBindings.findChildViewById(rootView, id);
      if (DialogHudMsg == null) {
        break missingId;
      }

      id = R.id.DialogHud_Progress;
      ProgressBar DialogHudProgress = ViewBindings.findChildViewById(rootView, id);
      if (DialogHudProgress == null) {
        break missingId;
      }

      return new DialogHudBinding((LinearLayout) rootView, DialogHudIcon, DialogHudMsg,
          DialogHudProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
