/*
 * Binds the fragment_ptt layout: an image view and a RecyclerView under a ConstraintLayout root.
 * inflate builds the views and passes the root to bind. bind finds both children by id and either
 * returns a complete binding or throws NullPointerException naming the missing id.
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

public final class FragmentPttBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView defaultImage;

  @NonNull
  public final RecyclerView pttRecyclerView;

  private FragmentPttBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView defaultImage, @NonNull RecyclerView pttRecyclerView) {
    this.rootView = rootView;
    this.defaultImage = defaultImage;
    this.pttRecyclerView = pttRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPttBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params for the root. Attaching is
    // done only by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ptt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPttBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Both lookups share this block; the first one that returns null breaks out with id still set
    // to its own id.
    missingId: {
      id = R.id.defaultImage;
      AppCompatImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      id = R.id.pttRecyclerView;
      RecyclerView pttRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pttRecyclerView == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentPttBinding((ConstraintLayout) rootView, defaultImage, pttRecyclerView);
    }
    // Example: if pttRecyclerView is missing, defaultImage passed, id still equals
    // R.id.pttRecyclerView, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
