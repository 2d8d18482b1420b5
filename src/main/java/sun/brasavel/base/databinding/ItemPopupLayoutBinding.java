/*
 * Binds the item_popup_layout views. inflate builds the LinearLayout tree, and bind fetches its
 * dividingLine and itemTextView children, throwing with the missing id's name if either is absent.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.R;

public final class ItemPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividingLine;

  @NonNull
  public final AppCompatTextView itemTextView;

  private ItemPopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull View dividingLine,
      @NonNull AppCompatTextView itemTextView) {
    this.rootView = rootView;
    this.dividingLine = dividingLine;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ItemPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates item_popup_layout without attaching it, then adds it to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static ItemPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up dividingLine before itemTextView, so when both are absent the message names
   * dividingLine; rootView must be a LinearLayout.
   */
  @NonNull
  public static ItemPopupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      id = R.id.dividingLine;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.itemTextView;
      AppCompatTextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when both children
      // exist.
      return new ItemPopupLayoutBinding((LinearLayout) rootView, dividingLine, itemTextView);
    }
    // Turns the id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
