/*
 * Wraps the view tree of fragment_call and gives typed access to its RecyclerView and its default
 * image. inflate builds the layout and delegates to bind. bind looks up both views in order and
 * calls the private constructor only after both are found, so a returned binding never holds a
 * missing view.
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

public final class FragmentCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView callRecyclerView;

  @NonNull
  public final AppCompatImageView defaultImage;

  private FragmentCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView callRecyclerView, @NonNull AppCompatImageView defaultImage) {
    this.rootView = rootView;
    this.callRecyclerView = callRecyclerView;
    this.defaultImage = defaultImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens below. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name it.
    int id;
    missingId: {
      id = R.id.callRecyclerView;
      RecyclerView callRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (callRecyclerView == null) {
        // Breaking out of the labeled block skips the return, so control falls through to the
        // throw with id still naming this view.
        break missingId;
      }

      // This lookup is reached only if callRecyclerView was found. If both views are absent, the
      // message names callRecyclerView.
      id = R.id.defaultImage;
      AppCompatImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new FragmentCallBinding((ConstraintLayout) rootView, callRecyclerView, defaultImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
