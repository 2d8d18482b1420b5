/*
 * Wraps the menuitem_default layout, whose root is itself an OptionItemView with no child views
 * bound, so the binding holds only that root. The inflate overloads inflate it detached, add it to
 * parent only when asked, and hand it to bind.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sun.umeox.base.R;
import sun.umeox.base.widget.popupmenu.OptionItemView;

public final class MenuitemDefaultBinding implements ViewBinding {
  @NonNull
  private final OptionItemView rootView;

  private MenuitemDefaultBinding(@NonNull OptionItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OptionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuitemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuitemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menuitem_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuitemDefaultBinding bind(@NonNull View rootView) {
    // With no children to look up, bind checks only the root. A null root gives a
    // NullPointerException with the message "rootView", and a view of another class fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuitemDefaultBinding((OptionItemView) rootView);
  }
}
