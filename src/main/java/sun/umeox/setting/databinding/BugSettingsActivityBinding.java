/*
 * Binds the bug_settings_activity layout: a RecyclerView, a toolbar held through
 * AppActivityBaseBackBinding and a FrameLayout. inflate builds the views, and bind fetches the
 * three children in turn, building the nested toolbar binding as soon as its view is found. All of
 * them then go to the private constructor. Any child not found stops binding with a
 * NullPointerException that names the first missing id.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.setting.R;

public final class BugSettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bugRecyclerView;

  @NonNull
  public final AppActivityBaseBackBinding settingToolbar;

  @NonNull
  public final FrameLayout settings;

  private BugSettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bugRecyclerView, @NonNull AppActivityBaseBackBinding settingToolbar,
      @NonNull FrameLayout settings) {
    this.rootView = rootView;
    this.bugRecyclerView = bugRecyclerView;
    this.settingToolbar = settingToolbar;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BugSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BugSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a given parent still supplies layout parameters.
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.bug_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugSettingsActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.bugRecyclerView;
      RecyclerView bugRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bugRecyclerView == null) {
        break missingId;
      }

      id = R.id.settingToolbar;
      View settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }
      // The nested binding is built before settings is looked up. If settings is missing, that
      // binding is discarded and the exception names settings, not the toolbar.
      AppActivityBaseBackBinding binding_settingToolbar = AppActivityBaseBackBinding.bind(settingToolbar);

      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout; otherwise this throws
      // ClassCastException even though every child was found.
      return new BugSettingsActivityBinding((ConstraintLayout) rootView, bugRecyclerView,
          binding_settingToolbar, settings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
