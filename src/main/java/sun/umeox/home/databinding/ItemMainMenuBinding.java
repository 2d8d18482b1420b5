/*
 * Binds the item_main_menu layout, holding its ConstraintLayout root, two image views and one text
 * view. inflate builds the tree and passes it to bind. bind resolves the three IDs in order and
 * returns a binding only when each one is found; otherwise it throws.
 */
package sun.umeox.home.databinding;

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

import sun.umeox.home.R;

public final class ItemMainMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView menuDetail;

  @NonNull
  public final AppCompatImageView menuHead;

  @NonNull
  public final AppCompatTextView menuName;

  /**
   * Reached only from bind, after all three lookups return views, so the arguments are never null.
   */
  private ItemMainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView menuDetail, @NonNull AppCompatImageView menuHead,
      @NonNull AppCompatTextView menuName) {
    this.rootView = rootView;
    this.menuDetail = menuDetail;
    this.menuHead = menuHead;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so it returns the item root itself; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_main_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves id at the ID that failed. For example, if menu_detail exists but menu_head
    // does not, id is R.id.menu_head and menu_name is not looked up.
    missingId: {
      id = R.id.menu_detail;
      AppCompatImageView menuDetail = ViewBindings.findChildViewById(rootView, id);
      if (menuDetail == null) {
        break missingId;
      }

      id = R.id.menu_head;
      AppCompatImageView menuHead = ViewBindings.findChildViewById(rootView, id);
      if (menuHead == null) {
        break missingId;
      }

      id = R.id.menu_name;
      AppCompatTextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      // Cast happens after the lookups, so a non-ConstraintLayout root throws ClassCastException
      // only when all three views exist.
      return new ItemMainMenuBinding((ConstraintLayout) rootView, menuDetail, menuHead, menuName);
    }
    // getResourceName gives the readable name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
