/*
 * Holds typed references to the drag_sub_view layout: two LinearLayouts and four image views
 * inside a RelativeLayout root. inflate creates that tree and passes its root to bind. bind finds
 * each required child by ID, in the order the fields are declared, and throws naming the first
 * missing ID instead of returning a partial binding.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.R;

public final class DragSubViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addYourViewHere;

  @NonNull
  public final LinearLayout changeBg;

  @NonNull
  public final ImageView spotB;

  @NonNull
  public final ImageView spotL;

  @NonNull
  public final ImageView spotR;

  @NonNull
  public final ImageView spotT;

  private DragSubViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addYourViewHere, @NonNull LinearLayout changeBg,
      @NonNull ImageView spotB, @NonNull ImageView spotL, @NonNull ImageView spotR,
      @NonNull ImageView spotT) {
    this.rootView = rootView;
    this.addYourViewHere = addYourViewHere;
    this.changeBg = changeBg;
    this.spotB = spotB;
    this.spotL = spotL;
    this.spotR = spotR;
    this.spotT = spotT;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a root without a parent, so its XML layout parameters are not applied until a caller
   * adds it to a container.
   */
  @NonNull
  public static DragSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. When attachToParent is
    // true, the root is added to parent on the next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.drag_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DragSubViewBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was missing; id holds its ID.
    int id;
    // Example: with add_your_view_here, change_bg and spotB present but spotL absent, the block is
    // left with id equal to R.id.spotL, and spotR and spotT are never searched.
    missingId: {
      id = R.id.add_your_view_here;
      LinearLayout addYourViewHere = ViewBindings.findChildViewById(rootView, id);
      if (addYourViewHere == null) {
        break missingId;
      }

      id = R.id.change_bg;
      LinearLayout changeBg = ViewBindings.findChildViewById(rootView, id);
      if (changeBg == null) {
        break missingId;
      }

      id = R.id.spotB;
      ImageView spotB = ViewBindings.findChildViewById(rootView, id);
      if (spotB == null) {
        break missingId;
      }

      id = R.id.spotL;
      ImageView spotL = ViewBindings.findChildViewById(rootView, id);
      if (spotL == null) {
        break missingId;
      }

      id = R.id.spotR;
      ImageView spotR = ViewBindings.findChildViewById(rootView, id);
      if (spotR == null) {
        break missingId;
      }

      id = R.id.spotT;
      ImageView spotT = ViewBindings.findChildViewById(rootView, id);
      if (spotT == null) {
        break missingId;
      }

      // Casting requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all six children are found.
      return new DragSubViewBinding((RelativeLayout) rootView, addYourViewHere, changeBg, spotB,
          spotL, spotR, spotT);
    }
    // The message carries the full resource name of id, resolved through the same resources that
    // rootView uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
