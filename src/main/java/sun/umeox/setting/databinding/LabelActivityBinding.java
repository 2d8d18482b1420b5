/*
 * Binds label_activity, whose root holds an included toolbar and a CommonEditText. bind finds the
 * toolbar's view by id and passes it to AppActivityBaseSaveBinding.bind, so labelToolbar holds a
 * nested binding rather than a view. It then finds setLabel and builds the instance. A missing id
 * throws with that id's resource name.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import sun.brasavel.base.widget.CommonEditText;
import sun.umeox.setting.R;

public final class LabelActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppActivityBaseSaveBinding labelToolbar;

  @NonNull
  public final CommonEditText setLabel;

  private LabelActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppActivityBaseSaveBinding labelToolbar, @NonNull CommonEditText setLabel) {
    this.rootView = rootView;
    this.labelToolbar = labelToolbar;
    this.setLabel = setLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LabelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.label_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.labelToolbar;
      View labelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (labelToolbar == null) {
        break missingId;
      }
      // The nested bind runs before setLabel is looked up. If it throws, the exception propagates
      // out of this method unchanged, and setLabel is never checked.
      AppActivityBaseSaveBinding binding_labelToolbar = AppActivityBaseSaveBinding.bind(labelToolbar);

      id = R.id.setLabel;
      CommonEditText setLabel = ViewBindings.findChildViewById(rootView, id);
      if (setLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LabelActivityBinding((ConstraintLayout) rootView, binding_labelToolbar, setLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
