/*
 * Binds the navigation_red_cricle_layout layout, a ConstraintLayout root holding one
 * AppCompatImageView named newRedCircle, to a typed field. Both inflate overloads inflate the
 * layout without attaching it, add it to parent only on request, and then call bind. Bind returns
 * a binding only when newRedCircle is found and throws NullPointerException otherwise.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;

public final class NavigationRedCricleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView newRedCircle;

  private NavigationRedCricleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView newRedCircle) {
    this.rootView = rootView;
    this.newRedCircle = newRedCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationRedCricleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationRedCricleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.navigation_red_cricle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationRedCricleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and lands on the error path, with id still
    // holding the newRedCircle id. The message then reads "Missing required view with ID: "
    // followed by that id's resource name.
    missingId: {
      id = R.id.newRedCircle;
      AppCompatImageView newRedCircle = ViewBindings.findChildViewById(rootView, id);
      if (newRedCircle == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new NavigationRedCricleLayoutBinding((ConstraintLayout) rootView, newRedCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
