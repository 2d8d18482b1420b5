/*
 * Binds item_card_layout: a FrameLayout root holding one required AppCompatImageView, found by the
 * ID welcome_item_imageview. inflate creates the tree and calls bind. bind returns a binding only
 * when that view exists; otherwise it throws with the view's resource name.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.R;

public final class ItemCardLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout; bind casts the supplied root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView welcomeItemImageview;

  private ItemCardLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView welcomeItemImageview) {
    this.rootView = rootView;
    this.welcomeItemImageview = welcomeItemImageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout parameters only; attachment, if asked for, is a separate addView call
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the one failing lookup jump straight to the shared error path instead
    // of returning null.
    missingId: {
      id = R.id.welcome_item_imageview;
      AppCompatImageView welcomeItemImageview = ViewBindings.findChildViewById(rootView, id);
      if (welcomeItemImageview == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a root of another type throws
      // ClassCastException here.
      return new ItemCardLayoutBinding((FrameLayout) rootView, welcomeItemImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
