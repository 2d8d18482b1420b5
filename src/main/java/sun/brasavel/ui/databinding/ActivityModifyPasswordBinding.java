/*
 * Holds typed references to the views of the activity_modify_password layout: a ConstraintLayout
 * root, three CommonEditText fields, a confirm button and a nested toolbar binding. Callers get an
 * instance from inflate, which builds the view tree from the layout resource and then calls bind,
 * or from bind directly on a tree that is already inflated. bind looks up each child by id, stops
 * at the first one that is absent, and throws with that id's resource name, so an instance exists
 * only when every view was found. All fields are final and are set once in the private
 * constructor.
 */
package sun.brasavel.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.brasavel.base.widget.CommonEditText;
import sun.brasavel.ui.R;

public final class ActivityModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final CommonEditText newPassword;

  @NonNull
  public final CommonEditText newPasswordAgain;

  @NonNull
  public final CommonEditText oldPassword;

  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  private ActivityModifyPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull CommonEditText newPassword,
      @NonNull CommonEditText newPasswordAgain, @NonNull CommonEditText oldPassword,
      @NonNull AppActivityBaseBackBinding toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.newPassword = newPassword;
    this.newPasswordAgain = newPasswordAgain;
    this.oldPassword = oldPassword;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and attaching
    // happens separately below; attachToParent true with a null parent therefore fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPasswordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.newPassword;
      CommonEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.newPasswordAgain;
      CommonEditText newPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordAgain == null) {
        break missingId;
      }

      id = R.id.oldPassword;
      CommonEditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new ActivityModifyPasswordBinding((ConstraintLayout) rootView, confirmButton,
          newPassword, newPasswordAgain, oldPassword, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
