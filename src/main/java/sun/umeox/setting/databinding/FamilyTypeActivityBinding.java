/*
 * Binds family_type_activity to a typed holder that exposes a RecyclerView and a toolbar
 * sub-binding. Inflation always goes through bind, which finds typeRecyclerView, then typeToolbar.
 * It wraps the toolbar view via AppActivityBaseBackBinding.bind before calling the private
 * constructor. A missing child stops the sequence and its resource name goes into a
 * NullPointerException, so a returned instance has both fields set.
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

public final class FamilyTypeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final AppActivityBaseBackBinding typeToolbar;

  private FamilyTypeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView typeRecyclerView, @NonNull AppActivityBaseBackBinding typeToolbar) {
    this.rootView = rootView;
    this.typeRecyclerView = typeRecyclerView;
    this.typeToolbar = typeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyTypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_type_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyTypeActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.typeRecyclerView;
      // findChildViewById searches only the root's children, so an id carried by the root itself
      // is not matched. A root that is not a ViewGroup makes every lookup null, and that ends in
      // the throw below.
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.typeToolbar;
      View typeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (typeToolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_typeToolbar = AppActivityBaseBackBinding.bind(typeToolbar);

      // The cast assumes the layout root is a ConstraintLayout; otherwise a ClassCastException
      // escapes bind instead of the missing-view error.
      return new FamilyTypeActivityBinding((ConstraintLayout) rootView, typeRecyclerView,
          binding_typeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
