/*
 * Binds the family_activity layout, giving typed access to its RecyclerView and to its toolbar,
 * which is wrapped as an AppActivityBaseBackBinding. Either inflate overload produces a detached
 * root, optionally adds it to a parent, and hands it to bind. bind looks up both ids, the
 * RecyclerView first, and throws a NullPointerException naming the first one that is absent. The
 * root view must be a ConstraintLayout.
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

public final class FamilyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView familyRecyclerView;

  @NonNull
  public final AppActivityBaseBackBinding familyToolbar;

  private FamilyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView familyRecyclerView, @NonNull AppActivityBaseBackBinding familyToolbar) {
    this.rootView = rootView;
    this.familyRecyclerView = familyRecyclerView;
    this.familyToolbar = familyToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters.
    // Attachment happens through addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.family_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.familyRecyclerView;
      RecyclerView familyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (familyRecyclerView == null) {
        break missingId;
      }

      id = R.id.familyToolbar;
      View familyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (familyToolbar == null) {
        break missingId;
      }
      // The toolbar child is checked for presence first and only then passed to the nested bind,
      // so a null is never handed to it.
      AppActivityBaseBackBinding binding_familyToolbar = AppActivityBaseBackBinding.bind(familyToolbar);

      return new FamilyActivityBinding((ConstraintLayout) rootView, familyRecyclerView,
          binding_familyToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
