/*
 * Inflates the alarm_activity layout and holds typed references to its list view and its toolbar,
 * the toolbar wrapped in its own binding. Both inflate overloads end in bind, which looks up each
 * required child by id and passes them to the private constructor. An instance therefore exists
 * only when every view was found; a missing view ends in a NullPointerException naming its
 * resource, never in a null field.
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

public final class AlarmActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alarmRecyclerView;

  @NonNull
  public final AppActivityBaseBackBinding alarmToolbar;

  private AlarmActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alarmRecyclerView, @NonNull AppActivityBaseBackBinding alarmToolbar) {
    this.rootView = rootView;
    this.alarmRecyclerView = alarmRecyclerView;
    this.alarmToolbar = alarmToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent, when given, only supplies layout parameters, and attaching
    // is done by hand below. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.alarm_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in field order and the first failure breaks out of the block, so only the first
    // missing id is reported. Success returns from inside the block, so the lines after it run
    // only on failure.
    missingId: {
      id = R.id.alarmRecyclerView;
      RecyclerView alarmRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alarmRecyclerView == null) {
        break missingId;
      }

      id = R.id.alarmToolbar;
      View alarmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (alarmToolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_alarmToolbar = AppActivityBaseBackBinding.bind(alarmToolbar);

      return new AlarmActivityBinding((ConstraintLayout) rootView, alarmRecyclerView,
          binding_alarmToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
