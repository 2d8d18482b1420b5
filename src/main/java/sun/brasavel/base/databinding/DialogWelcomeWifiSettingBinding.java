/*
 * Holds typed references to the views of the dialog_welcome_wifi_setting layout: two buttons, a
 * check box, an edit text and a title text view under a LinearLayout root. inflate builds the tree
 * and passes its root to bind. bind looks up the five required children by ID and either returns a
 * populated instance or throws for the first one missing.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.R;

public final class DialogWelcomeWifiSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button welcomeButtonLeft;

  @NonNull
  public final Button welcomeButtonRight;

  @NonNull
  public final AppCompatCheckBox welcomeWifiCheckBox;

  @NonNull
  public final AppCompatEditText welcomeWifiEditText;

  @NonNull
  public final TextView welcomeWifiTitle;

  private DialogWelcomeWifiSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button welcomeButtonLeft, @NonNull Button welcomeButtonRight,
      @NonNull AppCompatCheckBox welcomeWifiCheckBox, @NonNull AppCompatEditText welcomeWifiEditText,
      @NonNull TextView welcomeWifiTitle) {
    this.rootView = rootView;
    this.welcomeButtonLeft = welcomeButtonLeft;
    this.welcomeButtonRight = welcomeButtonRight;
    this.welcomeWifiCheckBox = welcomeWifiCheckBox;
    this.welcomeWifiEditText = welcomeWifiEditText;
    this.welcomeWifiTitle = welcomeWifiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The returned root is not attached to any container, and with no parent its XML layout
   * parameters are not applied.
   */
  @NonNull
  public static DialogWelcomeWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view as the layout root,
    // which bind needs. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_welcome_wifi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding all five IDs; the cast happens only after every lookup
   * succeeds, and a wrong root type throws ClassCastException there.
   */
  @NonNull
  public static DialogWelcomeWifiSettingBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was missing; id holds its ID.
    int id;
    // Example: if both buttons and the check box exist but welcomeWifiEditText does not, id is
    // R.id.welcomeWifiEditText when the block is left. The message then names that ID, and
    // welcomeWifiTitle is never looked up.
    missingId: {
      id = R.id.welcomeButtonLeft;
      Button welcomeButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (welcomeButtonLeft == null) {
        break missingId;
      }

      id = R.id.welcomeButtonRight;
      Button welcomeButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (welcomeButtonRight == null) {
        break missingId;
      }

      id = R.id.welcomeWifiCheckBox;
      AppCompatCheckBox welcomeWifiCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (welcomeWifiCheckBox == null) {
        break missingId;
      }

      id = R.id.welcomeWifiEditText;
      AppCompatEditText welcomeWifiEditText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeWifiEditText == null) {
        break missingId;
      }

      id = R.id.welcomeWifiTitle;
      TextView welcomeWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeWifiTitle == null) {
        break missingId;
      }

      return new DialogWelcomeWifiSettingBinding((LinearLayout) rootView, welcomeButtonLeft,
          welcomeButtonRight, welcomeWifiCheckBox, welcomeWifiEditText, welcomeWifiTitle);
    }
    // Converts the numeric ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
