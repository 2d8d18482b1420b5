/*
 * Binds the activity_data_plans layout: a ConstraintLayout root with a RecyclerView and an
 * included toolbar wrapped as AppActivityBaseBackBinding. Both inflate overloads inflate detached
 * and call bind, which looks up dataPlansRecyclerView and then toolbar and throws a
 * NullPointerException naming the first id not found.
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

public final class ActivityDataPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dataPlansRecyclerView;

  /**
   * This is the binding object of the include rather than a View; its root and inner views are
   * reached through it.
   */
  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  private ActivityDataPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dataPlansRecyclerView, @NonNull AppActivityBaseBackBinding toolbar) {
    this.rootView = rootView;
    this.dataPlansRecyclerView = dataPlansRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent layout params and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_data_plans, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataPlansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a break, id holds the id whose lookup returned null; on success the block returns and the
    // throw below is skipped.
    missingId: {
      id = R.id.dataPlansRecyclerView;
      RecyclerView dataPlansRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dataPlansRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      // The root is cast to ConstraintLayout; a layout whose root has another type throws
      // ClassCastException.
      return new ActivityDataPlansBinding((ConstraintLayout) rootView, dataPlansRecyclerView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
