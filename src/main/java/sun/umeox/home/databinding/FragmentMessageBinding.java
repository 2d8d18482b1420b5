/*
 * Binds the fragment_message layout, which holds an image view and a RecyclerView inside a
 * ConstraintLayout root. Both inflate overloads end in bind. bind resolves the two children by id,
 * defaultImage first, and throws NullPointerException with the resource name of the first one it
 * cannot find.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.home.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView defaultImage;

  @NonNull
  public final RecyclerView messageRecyclerView;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView defaultImage, @NonNull RecyclerView messageRecyclerView) {
    this.rootView = rootView;
    this.defaultImage = defaultImage;
    this.messageRecyclerView = messageRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView; a false one leaves attaching to
    // the caller.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break leaves id at the id that failed, which the lines after this block turn into the
    // error message.
    missingId: {
      id = R.id.defaultImage;
      AppCompatImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.messageRecyclerView;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; another root type throws
      // ClassCastException here, after both lookups have passed.
      return new FragmentMessageBinding((ConstraintLayout) rootView, defaultImage,
          messageRecyclerView);
    }
    // Example: if both views are absent, the search stops at defaultImage, so the message names
    // defaultImage and messageRecyclerView is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
