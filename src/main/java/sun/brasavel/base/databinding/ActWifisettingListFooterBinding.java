/*
 * Wraps the act_wifisetting_list_footer layout, whose root is a LinearLayout with no child views
 * referenced, so the binding exposes only that root through getRoot. Both inflate overloads end in
 * bind, which only checks and casts the root.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sun.brasavel.base.R;

public final class ActWifisettingListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActWifisettingListFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWifisettingListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWifisettingListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_wifisetting_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWifisettingListFooterBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, instead of
    // reaching the constructor. A root that is not a LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActWifisettingListFooterBinding((LinearLayout) rootView);
  }
}
