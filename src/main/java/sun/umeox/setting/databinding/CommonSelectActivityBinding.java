/*
 * Binds the common_select_activity layout: a toolbar wrapped in AppActivityBaseSaveBinding and a
 * RecyclerView. The inflate overloads create the views and delegate to bind. bind finds the
 * toolbar, builds its nested binding, then finds the list and passes all three views to the
 * private constructor. A missing child stops binding with a NullPointerException naming its id.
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

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import sun.umeox.setting.R;

public final class CommonSelectActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppActivityBaseSaveBinding commonToolbar;

  @NonNull
  public final RecyclerView freqRecyclerView;

  private CommonSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppActivityBaseSaveBinding commonToolbar,
      @NonNull RecyclerView freqRecyclerView) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.freqRecyclerView = freqRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the check below, so a given parent only lends layout parameters
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.common_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSelectActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.commonToolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      AppActivityBaseSaveBinding binding_commonToolbar = AppActivityBaseSaveBinding.bind(commonToolbar);

      // freqRecyclerView is searched only after the toolbar binding exists. If it is missing, that
      // binding is dropped and the message names freqRecyclerView.
      id = R.id.freqRecyclerView;
      RecyclerView freqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (freqRecyclerView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the layout root; any other root type throws
      // ClassCastException here.
      return new CommonSelectActivityBinding((ConstraintLayout) rootView, binding_commonToolbar,
          freqRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
