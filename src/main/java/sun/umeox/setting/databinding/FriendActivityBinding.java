/*
 * Binds friend_activity, exposing its toolbar as a nested AppActivityBaseBackBinding and its
 * RecyclerView directly. The inflate overloads create a detached root, optionally add it to a
 * parent, and call bind. bind resolves friendToolbar before recyclerView and builds the instance
 * only when both exist. A missing id ends in a NullPointerException that carries that id's
 * resource name.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.setting.R;

public final class FriendActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppActivityBaseBackBinding friendToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private FriendActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppActivityBaseBackBinding friendToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.friendToolbar = friendToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The explicit addView below does
    // that only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.friend_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.friendToolbar;
      View friendToolbar = ViewBindings.findChildViewById(rootView, id);
      if (friendToolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built before recyclerView is looked up. If it throws, that
      // exception is what the caller sees, even when recyclerView is also absent.
      AppActivityBaseBackBinding binding_friendToolbar = AppActivityBaseBackBinding.bind(friendToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FriendActivityBinding((ConstraintLayout) rootView, binding_friendToolbar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
