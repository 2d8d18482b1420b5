/*
 * Wraps the item_care_time layout, exposing its itemSuper view and itemSwitch toggle as fields
 * filled once at bind time. The inflate methods create the view tree and delegate to bind, which
 * resolves both children and rejects a layout lacking either.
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

public final class ItemCareTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView itemSuper;

  @NonNull
  public final SwitchCompat itemSwitch;

  private ItemCareTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView itemSuper, @NonNull SwitchCompat itemSwitch) {
    this.rootView = rootView;
    this.itemSuper = itemSuper;
    this.itemSwitch = itemSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView below, which throws on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_care_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child breaks out with id still set to it. The code after the block turns that id
    // into its resource name for the NullPointerException message.
    missingId: {
      id = R.id.itemSuper;
      SuperTextView itemSuper = ViewBindings.findChildViewById(rootView, id);
      if (itemSuper == null) {
        break missingId;
      }

      id = R.id.itemSwitch;
      SwitchCompat itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      return new ItemCareTimeBinding((ConstraintLayout) rootView, itemSuper, itemSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
