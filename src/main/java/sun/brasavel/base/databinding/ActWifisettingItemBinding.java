/*
 * Binds the act_wifisetting_item layout to typed fields: the root LinearLayout, a LinearLayout
 * container, two image views and a text view. Either inflate overload builds the view tree from
 * the layout and hands it to bind, which finds each required child by ID and throws if any one is
 * absent. bind can also be called directly on a tree inflated elsewhere. The binding holds view
 * references only and keeps no other state.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.R;

public final class ActWifisettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView ivEncrypted;

  @NonNull
  public final ImageView ivWiFiSignalLevel;

  @NonNull
  public final TextView tvSSID;

  private ActWifisettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iconLayout, @NonNull ImageView ivEncrypted,
      @NonNull ImageView ivWiFiSignalLevel, @NonNull TextView tvSSID) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.ivEncrypted = ivEncrypted;
    this.ivWiFiSignalLevel = ivWiFiSignalLevel;
    this.tvSSID = tvSSID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWifisettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWifisettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent without adding the view. Attaching is done separately below, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_wifisetting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWifisettingItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    missingId: {
      id = R.id.iconLayout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.ivEncrypted;
      ImageView ivEncrypted = ViewBindings.findChildViewById(rootView, id);
      if (ivEncrypted == null) {
        break missingId;
      }

      id = R.id.ivWiFiSignalLevel;
      ImageView ivWiFiSignalLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivWiFiSignalLevel == null) {
        break missingId;
      }

      id = R.id.tvSSID;
      TextView tvSSID = ViewBindings.findChildViewById(rootView, id);
      if (tvSSID == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's top view is a LinearLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new ActWifisettingItemBinding((LinearLayout) rootView, iconLayout, ivEncrypted,
          ivWiFiSignalLevel, tvSSID);
    }
    // The lookups run in a fixed order, so when several views are absent only the first is named.
    // For example, if ivEncrypted and tvSSID are both missing, id still holds R.id.ivEncrypted and
    // the message ends in id/ivEncrypted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
