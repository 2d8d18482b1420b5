/*
 * Binds the act_wifisetting layout to typed fields: a search icon, a state TextView, a ListView
 * and an included toolbar, under a LinearLayout root. inflate builds the views and hands the root
 * to bind. bind looks up each child by id in order and throws, naming the first absent one,
 * instead of returning a partial binding. The wifiToolbar child is wrapped in an
 * AppActivityBaseBackBinding, so its inner views are reached through that nested binding.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import sun.brasavel.base.databinding.AppActivityBaseBackBinding;

import sun.umeox.base.R;

public final class ActWifisettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final ListView wifiList;

  @NonNull
  public final AppActivityBaseBackBinding wifiToolbar;

  private ActWifisettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull TextView tvState, @NonNull ListView wifiList,
      @NonNull AppActivityBaseBackBinding wifiToolbar) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tvState = tvState;
    this.wifiList = wifiList;
    this.wifiToolbar = wifiToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWifisettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWifisettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root, not the parent; the parent still
    // supplies layout params, and addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.act_wifisetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWifisettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.wifiList;
      ListView wifiList = ViewBindings.findChildViewById(rootView, id);
      if (wifiList == null) {
        break missingId;
      }

      id = R.id.wifiToolbar;
      // Kept as a plain View since only its presence is checked before the included layout is
      // bound as a whole on the next line.
      View wifiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wifiToolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_wifiToolbar = AppActivityBaseBackBinding.bind(wifiToolbar);

      return new ActWifisettingBinding((LinearLayout) rootView, ivSearch, tvState, wifiList,
          binding_wifiToolbar);
    }
    // id still holds the last id tried, which is the missing one; for example, it is R.id.tvState
    // when ivSearch was found but tvState was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
