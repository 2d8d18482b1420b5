/*
 * Gives typed access to the wifi_list_footer layout, whose root LinearLayout is itself the only
 * bound view, so bind does no child lookups.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import sun.umeox.setting.R;

public final class WifiListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footView;

  private WifiListFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout footView) {
    this.rootView = rootView;
    this.footView = footView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wifi_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiListFooterBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView instead of failing at the
    // cast.
    Objects.requireNonNull(rootView, "rootView");

    // footView and the root are the same object, so both fields point at it; a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout footView = (LinearLayout) rootView;

    return new WifiListFooterBinding((LinearLayout) rootView, footView);
  }
}
