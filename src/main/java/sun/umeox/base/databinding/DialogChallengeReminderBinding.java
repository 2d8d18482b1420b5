/*
 * Gives typed access to the challenge reminder dialog: two WheelView pickers plus the notNow and
 * save actions. inflate builds the layout, and bind resolves hourWheelView, minWheelView, notNow
 * and save in that order, throwing with the first missing id. The root must be a LinearLayout. The
 * binding adds no behaviour of its own, so callers read and configure the wheels through these
 * fields.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;
import sun.umeox.base.widget.wheel.WheelView;

public final class DialogChallengeReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView hourWheelView;

  @NonNull
  public final WheelView minWheelView;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final TextView save;

  private DialogChallengeReminderBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView hourWheelView, @NonNull WheelView minWheelView,
      @NonNull TextView notNow, @NonNull TextView save) {
    this.rootView = rootView;
    this.hourWheelView = hourWheelView;
    this.minWheelView = minWheelView;
    this.notNow = notNow;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChallengeReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChallengeReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root pick up parent's layout parameters
    // without being added yet.
    View root = inflater.inflate(R.layout.dialog_challenge_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChallengeReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hourWheelView;
      // The generic lookup returns whatever type the variable declares. A view with this id that
      // is not a WheelView fails with ClassCastException at this assignment.
      WheelView hourWheelView = ViewBindings.findChildViewById(rootView, id);
      if (hourWheelView == null) {
        break missingId;
      }

      id = R.id.minWheelView;
      WheelView minWheelView = ViewBindings.findChildViewById(rootView, id);
      if (minWheelView == null) {
        break missingId;
      }

      id = R.id.notNow;
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new DialogChallengeReminderBinding((LinearLayout) rootView, hourWheelView,
          minWheelView, notNow, save);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
