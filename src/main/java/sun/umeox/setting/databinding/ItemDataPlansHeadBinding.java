/*
 * Binds the item_data_plans_head layout, turning two text views, a guideline, a shaped head image
 * and an inner constraint layout named topLay into final fields. Both inflate methods inflate the
 * layout and pass the root to bind. bind resolves the five children by id and either builds the
 * holder or throws, naming the first absent one.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.umeox.setting.R;

public final class ItemDataPlansHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deviceName;

  /**
   * The Guideline is looked up like any other child, so the layout must declare it with the
   * guideline id or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ShapeableImageView settingHead;

  /**
   * Held in addition to the root: bind obtains it by id lookup, while the root comes from the
   * caller.
   */
  @NonNull
  public final ConstraintLayout topLay;

  private ItemDataPlansHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deviceName, @NonNull Guideline guideline,
      @NonNull AppCompatTextView name, @NonNull ShapeableImageView settingHead,
      @NonNull ConstraintLayout topLay) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.guideline = guideline;
    this.name = name;
    this.settingHead = settingHead;
    this.topLay = topLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataPlansHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataPlansHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and a null parent with attachToParent
    // true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_data_plans_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataPlansHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run deviceName, guideline, name, settingHead, topLay; id at the break names the
    // first in this order that was not found.
    missingId: {
      id = R.id.deviceName;
      AppCompatTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.settingHead;
      ShapeableImageView settingHead = ViewBindings.findChildViewById(rootView, id);
      if (settingHead == null) {
        break missingId;
      }

      id = R.id.topLay;
      ConstraintLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new ItemDataPlansHeadBinding((ConstraintLayout) rootView, deviceName, guideline, name,
          settingHead, topLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
