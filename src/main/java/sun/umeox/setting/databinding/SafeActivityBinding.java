/*
 * Gives typed access to the views of the safe_activity layout. Both inflate methods end in bind.
 * bind finds each required child by id in a fixed order and wraps the toolbar view in its own
 * binding. It builds the instance only when all are found, so no field of a built object is null;
 * a missing child ends in an exception instead.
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

public final class SafeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView noData;

  @NonNull
  public final RecyclerView safeRecyclerView;

  @NonNull
  public final AppActivityBaseBackBinding safeToolbar;

  private SafeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView noData, @NonNull RecyclerView safeRecyclerView,
      @NonNull AppActivityBaseBackBinding safeToolbar) {
    this.rootView = rootView;
    this.noData = noData;
    this.safeRecyclerView = safeRecyclerView;
    this.safeToolbar = safeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params for it. Attaching
    // is done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.safe_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafeActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, the id that was being looked up is reported.
    int id;
    missingId: {
      id = R.id.noData;
      AppCompatImageView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.safeRecyclerView;
      RecyclerView safeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (safeRecyclerView == null) {
        break missingId;
      }

      id = R.id.safeToolbar;
      View safeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (safeToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its root is wrapped in the base back binding, which
      // looks up its own children.
      AppActivityBaseBackBinding binding_safeToolbar = AppActivityBaseBackBinding.bind(safeToolbar);

      return new SafeActivityBinding((ConstraintLayout) rootView, noData, safeRecyclerView,
          binding_safeToolbar);
    }
    // Only a break reaches here, so id holds the first lookup that returned null. For example, if
    // noData is found but safeRecyclerView is not, the message names the safeRecyclerView
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
