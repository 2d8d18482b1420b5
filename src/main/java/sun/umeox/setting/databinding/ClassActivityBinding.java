/*
 * Binds the class_activity layout: a toolbar held through AppActivityBaseBackBinding, an image
 * view and a RecyclerView. The inflate overloads end in bind, which resolves the three children in
 * the order the toolbar, noDataImageView, then recyclerView. They go to the private constructor,
 * which keeps them in public final fields next to the private root returned by getRoot. The first
 * child not found ends binding with a NullPointerException naming its id.
 */
package sun.umeox.setting.databinding;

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

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.setting.R;

public final class ClassActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppActivityBaseBackBinding classToolbar;

  @NonNull
  public final AppCompatImageView noDataImageView;

  @NonNull
  public final RecyclerView recyclerView;

  private ClassActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppActivityBaseBackBinding classToolbar,
      @NonNull AppCompatImageView noDataImageView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.classToolbar = classToolbar;
    this.noDataImageView = noDataImageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent provides layout parameters; attachToParent then decides
    // whether it is added.
    View root = inflater.inflate(R.layout.class_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // Order matters only for error reporting. The toolbar is checked first, so a layout missing
    // both the toolbar and noDataImageView reports the toolbar.
    missingId: {
      id = R.id.classToolbar;
      View classToolbar = ViewBindings.findChildViewById(rootView, id);
      if (classToolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_classToolbar = AppActivityBaseBackBinding.bind(classToolbar);

      id = R.id.noDataImageView;
      AppCompatImageView noDataImageView = ViewBindings.findChildViewById(rootView, id);
      if (noDataImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout at the layout root, or a ClassCastException is thrown
      // here.
      return new ClassActivityBinding((ConstraintLayout) rootView, binding_classToolbar,
          noDataImageView, recyclerView);
    }
    // Only reached after a break; the message ends with the entry name, such as id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
