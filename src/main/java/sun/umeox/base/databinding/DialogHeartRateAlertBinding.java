/*
 * Binds the dialog_heart_rate_alert layout: a LinearLayout root holding a WheelView and two text
 * views, notNow and save. Callers get an instance only through inflate or bind. bind returns one
 * only after all three children are found under the root; otherwise it throws a
 * NullPointerException with the missing view's resource name.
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
import sun.umeox.base.widget.wheel.WheelView;

public final class DialogHeartRateAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView bpmWheelView;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final TextView save;

  /**
   * Private, so the views always come from bind, which has already checked each one for null.
   */
  private DialogHeartRateAlertBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView bpmWheelView, @NonNull TextView notNow, @NonNull TextView save) {
    this.rootView = rootView;
    this.bpmWheelView = bpmWheelView;
    this.notNow = notNow;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeartRateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeartRateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_heart_rate_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeartRateAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bpmWheelView;
      WheelView bpmWheelView = ViewBindings.findChildViewById(rootView, id);
      if (bpmWheelView == null) {
        break missingId;
      }

      id = R.id.notNow;
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the bound root to be a
      // LinearLayout.
      return new DialogHeartRateAlertBinding((LinearLayout) rootView, bpmWheelView, notNow, save);
    }
    // id here is whichever lookup failed. For example, it is notNow if the wheel was found but
    // notNow was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
