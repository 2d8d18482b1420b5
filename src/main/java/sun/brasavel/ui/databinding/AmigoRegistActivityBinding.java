/*
 * Holds typed references to the views of the amigo_regist_activity layout: a register button, six
 * CommonEditText inputs and a nested binding for the included toolbar. Both inflate overloads end
 * in bind, which also accepts an already inflated root. bind resolves the eight views by ID one at
 * a time and stops at the first missing one, throwing a NullPointerException that names it. As a
 * result, an instance exists only when every lookup has succeeded.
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

public final class AmigoRegistActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the passed view, so the layout root must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton amigoRegisterNow;

  @NonNull
  public final CommonEditText registerCode;

  @NonNull
  public final CommonEditText registerEmail;

  @NonNull
  public final CommonEditText registerPassword;

  @NonNull
  public final CommonEditText registerPasswordAgain;

  @NonNull
  public final CommonEditText registerPhone;

  @NonNull
  public final CommonEditText registerUserName;

  /**
   * This is not a view but the binding of the included toolbar layout, built from the view found
   * under R.id.toolbar.
   */
  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private AmigoRegistActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton amigoRegisterNow, @NonNull CommonEditText registerCode,
      @NonNull CommonEditText registerEmail, @NonNull CommonEditText registerPassword,
      @NonNull CommonEditText registerPasswordAgain, @NonNull CommonEditText registerPhone,
      @NonNull CommonEditText registerUserName, @NonNull AppActivityBaseBackBinding toolbar) {
    this.rootView = rootView;
    this.amigoRegisterNow = amigoRegisterNow;
    this.registerCode = registerCode;
    this.registerEmail = registerEmail;
    this.registerPassword = registerPassword;
    this.registerPasswordAgain = registerPasswordAgain;
    this.registerPhone = registerPhone;
    this.registerUserName = registerUserName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmigoRegistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmigoRegistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the layout root itself rather than the parent,
    // which is what bind needs. parent is still passed so the root's layout params are resolved
    // against it.
    View root = inflater.inflate(R.layout.amigo_regist_activity, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null when attachToParent is true,
      // otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmigoRegistActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.amigoRegisterNow;
      AppCompatButton amigoRegisterNow = ViewBindings.findChildViewById(rootView, id);
      if (amigoRegisterNow == null) {
        break missingId;
      }

      id = R.id.registerCode;
      CommonEditText registerCode = ViewBindings.findChildViewById(rootView, id);
      if (registerCode == null) {
        break missingId;
      }

      id = R.id.registerEmail;
      CommonEditText registerEmail = ViewBindings.findChildViewById(rootView, id);
      if (registerEmail == null) {
        break missingId;
      }

      id = R.id.registerPassword;
      CommonEditText registerPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.registerPasswordAgain;
      CommonEditText registerPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordAgain == null) {
        break missingId;
      }

      id = R.id.registerPhone;
      CommonEditText registerPhone = ViewBindings.findChildViewById(rootView, id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.registerUserName;
      CommonEditText registerUserName = ViewBindings.findChildViewById(rootView, id);
      if (registerUserName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind resolves the toolbar layout's own children and can throw its own
      // missing-view exception.
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      return new AmigoRegistActivityBinding((ConstraintLayout) rootView, amigoRegisterNow,
          registerCode, registerEmail, registerPassword, registerPasswordAgain, registerPhone,
          registerUserName, binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
