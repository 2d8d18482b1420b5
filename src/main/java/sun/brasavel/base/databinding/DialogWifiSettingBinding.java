/*
 * Holds typed references to the dialog_wifi_setting layout: two buttons, two edit texts and a
 * title text view inside a LinearLayout root. Instances come from inflate, which creates the tree,
 * or from bind on an existing tree. bind requires all five children and throws, naming the first
 * absent one.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.R;

public final class DialogWifiSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAlertLeft;

  @NonNull
  public final Button btnAlertRight;

  @NonNull
  public final EditText etSSID;

  @NonNull
  public final EditText etSSIDPWD;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given, since bind has already verified that each is non-null.
   */
  private DialogWifiSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnAlertLeft,
      @NonNull Button btnAlertRight, @NonNull EditText etSSID, @NonNull EditText etSSIDPWD,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAlertLeft = btnAlertLeft;
    this.btnAlertRight = btnAlertRight;
    this.etSSID = etSSID;
    this.etSSIDPWD = etSSIDPWD;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters; attaching happens next through
    // addView, so bind gets the layout root rather than the parent. attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.dialog_wifi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiSettingBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was missing; id holds its ID.
    int id;
    // Lookups go in the order btn_alert_left, btn_alert_right, etSSID, etSSIDPWD, tvTitle. Since
    // id holds the one being checked, after a miss it identifies that view; for example it is
    // R.id.etSSID when only the two buttons are found.
    missingId: {
      id = R.id.btn_alert_left;
      Button btnAlertLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertLeft == null) {
        break missingId;
      }

      id = R.id.btn_alert_right;
      Button btnAlertRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAlertRight == null) {
        break missingId;
      }

      id = R.id.etSSID;
      EditText etSSID = ViewBindings.findChildViewById(rootView, id);
      if (etSSID == null) {
        break missingId;
      }

      id = R.id.etSSIDPWD;
      EditText etSSIDPWD = ViewBindings.findChildViewById(rootView, id);
      if (etSSIDPWD == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here, after all five lookups pass.
      return new DialogWifiSettingBinding((LinearLayout) rootView, btnAlertLeft, btnAlertRight,
          etSSID, etSSIDPWD, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
