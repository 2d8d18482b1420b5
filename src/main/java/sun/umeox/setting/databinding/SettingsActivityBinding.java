/*
 * Gives typed access to the views of the settings_activity layout: a list, a toolbar and a
 * FrameLayout. Inflation always goes through bind, which checks the list, then the toolbar, then
 * the frame. The toolbar is wrapped in its own binding before the frame is looked up, so any
 * failure in that nested bind comes before the frame is checked.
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

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView settingRecyclerView;

  @NonNull
  public final AppActivityBaseBackBinding settingToolbar;

  @NonNull
  public final FrameLayout settings;

  private SettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView settingRecyclerView,
      @NonNull AppActivityBaseBackBinding settingToolbar, @NonNull FrameLayout settings) {
    this.rootView = rootView;
    this.settingRecyclerView = settingRecyclerView;
    this.settingToolbar = settingToolbar;
    this.settings = settings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root: with no parent, the layout gets no container layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent reaches the inflater as false and is handled by addView instead, so a true
    // value with a null parent fails there.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, the id that was being looked up is reported.
    int id;
    missingId: {
      id = R.id.settingRecyclerView;
      RecyclerView settingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingRecyclerView == null) {
        break missingId;
      }

      id = R.id.settingToolbar;
      View settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_settingToolbar = AppActivityBaseBackBinding.bind(settingToolbar);

      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // The root must be the ConstraintLayout the layout declares, and getRoot returns this same
      // object.
      return new SettingsActivityBinding((ConstraintLayout) rootView, settingRecyclerView,
          binding_settingToolbar, settings);
    }
    // Only a break reaches here, and id still names the lookup that failed. For example, it names
    // settings when the list and toolbar were found but the frame was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
