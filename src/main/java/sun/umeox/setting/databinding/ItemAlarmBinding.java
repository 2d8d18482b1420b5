/*
 * Binds item_alarm, exposing a SwitchCompat and a SuperTextView under a ConstraintLayout root.
 * bind finds alarmSwitch, then itemAlarm, and builds the instance only when both are present.
 * Otherwise the first absent id is named in a NullPointerException.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.widget.text.SuperTextView;
import sun.umeox.setting.R;

public final class ItemAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat alarmSwitch;

  @NonNull
  public final SuperTextView itemAlarm;

  private ItemAlarmBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat alarmSwitch,
      @NonNull SuperTextView itemAlarm) {
    this.rootView = rootView;
    this.alarmSwitch = alarmSwitch;
    this.itemAlarm = itemAlarm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.alarmSwitch;
      SwitchCompat alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
        break missingId;
      }

      id = R.id.itemAlarm;
      // The lookup result is cast to SuperTextView, so a child with this id but a different class
      // fails with ClassCastException.
      SuperTextView itemAlarm = ViewBindings.findChildViewById(rootView, id);
      if (itemAlarm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemAlarmBinding((ConstraintLayout) rootView, alarmSwitch, itemAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
