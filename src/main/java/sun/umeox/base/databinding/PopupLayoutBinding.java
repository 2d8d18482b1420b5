/*
 * Binds the popup_layout layout to typed fields: a LinearLayout root with a RecyclerView named
 * popRecycleView and an AppCompatTextView named popTitle. The inflate overloads inflate the layout
 * detached, optionally add the root to parent, and defer to bind. Bind finds both children by id
 * in field order. It returns a binding with both set, or throws NullPointerException naming the
 * first id it could not find.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;

public final class PopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView popRecycleView;

  @NonNull
  public final AppCompatTextView popTitle;

  private PopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView popRecycleView, @NonNull AppCompatTextView popTitle) {
    this.rootView = rootView;
    this.popRecycleView = popRecycleView;
    this.popTitle = popTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only attach.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If popRecycleView is missing, popTitle is never searched. id stays at the popRecycleView id
    // and the message names it.
    missingId: {
      id = R.id.popRecycleView;
      RecyclerView popRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (popRecycleView == null) {
        break missingId;
      }

      id = R.id.popTitle;
      AppCompatTextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PopupLayoutBinding((LinearLayout) rootView, popRecycleView, popTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
