/*
 * Binds the menu_baby_picture layout to typed fields: a RelativeLayout root that holds a
 * RelativeLayout named menuDelete and a LinearLayout named popLayout. The inflate overloads
 * inflate the layout without attaching it, optionally add it to parent, and pass the result to
 * bind. Bind looks up menuDelete and then popLayout. It returns a binding only if both are found;
 * otherwise it throws NullPointerException with the missing view's resource name.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;

public final class MenuBabyPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout menuDelete;

  @NonNull
  public final LinearLayout popLayout;

  private MenuBabyPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout menuDelete, @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.menuDelete = menuDelete;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBabyPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBabyPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. If attachToParent is true with a null parent, the addView
    // call below throws.
    View root = inflater.inflate(R.layout.menu_baby_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBabyPictureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. If menu_delete is missing, pop_layout is never searched and the
    // error names menu_delete.
    missingId: {
      id = R.id.menu_delete;
      RelativeLayout menuDelete = ViewBindings.findChildViewById(rootView, id);
      if (menuDelete == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new MenuBabyPictureBinding((RelativeLayout) rootView, menuDelete, popLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
