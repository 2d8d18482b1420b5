/*
 * Holds typed references to the views of one item_wifi row. inflate creates the row, and bind
 * finds its four required children by id, then wraps them with the root. A missing child makes
 * bind throw with that id's resource name; a child found with the wrong class fails with
 * ClassCastException at its assignment.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.setting.R;

public final class ItemWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEncrypted;

  @NonNull
  public final AppCompatImageView ivWiFiSignalLevel;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final AppCompatTextView wifiName;

  private ItemWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEncrypted, @NonNull AppCompatImageView ivWiFiSignalLevel,
      @NonNull View view, @NonNull AppCompatTextView wifiName) {
    this.rootView = rootView;
    this.ivEncrypted = ivEncrypted;
    this.ivWiFiSignalLevel = ivWiFiSignalLevel;
    this.view = view;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Built against parent so the layout params fit it, but added to parent only by the explicit
    // addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order ivEncrypted, ivWiFiSignalLevel, view, wifiName decides which id gets
    // reported: with both view and wifiName absent, the message names view.
    missingId: {
      id = R.id.ivEncrypted;
      AppCompatImageView ivEncrypted = ViewBindings.findChildViewById(rootView, id);
      if (ivEncrypted == null) {
        break missingId;
      }

      id = R.id.ivWiFiSignalLevel;
      AppCompatImageView ivWiFiSignalLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWiFiSignalLevel == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wifiName;
      AppCompatTextView wifiName = ViewBindings.findChildViewById(rootView, id);
      if (wifiName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws if bind was handed something other than this layout's
      // root.
      return new ItemWifiBinding((ConstraintLayout) rootView, ivEncrypted, ivWiFiSignalLevel, view,
          wifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
