/*
 * Binds the care_activity layout, exposing its RecyclerView and a toolbar held through
 * AppActivityBaseBackBinding. The inflate overloads only create the views and delegate to bind.
 * bind checks both children by id, builds the nested toolbar binding and passes everything to the
 * private constructor. If either child is absent, it throws a NullPointerException naming that
 * child's resource.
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

public final class CareActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView careRecycler;

  @NonNull
  public final AppActivityBaseBackBinding careToolbar;

  private CareActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView careRecycler, @NonNull AppActivityBaseBackBinding careToolbar) {
    this.rootView = rootView;
    this.careRecycler = careRecycler;
    this.careToolbar = careToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the root joins the parent only through addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.care_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // careRecycler is checked first. A layout lacking both children therefore reports
    // careRecycler, and the toolbar binding is never built.
    missingId: {
      id = R.id.careRecycler;
      RecyclerView careRecycler = ViewBindings.findChildViewById(rootView, id);
      if (careRecycler == null) {
        break missingId;
      }

      id = R.id.careToolbar;
      View careToolbar = ViewBindings.findChildViewById(rootView, id);
      if (careToolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_careToolbar = AppActivityBaseBackBinding.bind(careToolbar);

      return new CareActivityBinding((ConstraintLayout) rootView, careRecycler,
          binding_careToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
