/*
 * Binds the act_forgot_password layout to typed fields: a LinearLayout root containing a button,
 * an inner LinearLayout, four CommonEditText fields and an included toolbar. inflate builds the
 * view tree and hands its root to bind. bind resolves each child by id in a fixed order, then
 * either returns the complete binding or throws naming the first missing view. The toolbar child
 * is wrapped in its own AppActivityBaseBackBinding, so its views are reached through that nested
 * binding.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import sun.brasavel.base.databinding.AppActivityBaseBackBinding;

import sun.umeox.base.R;
import sun.brasavel.base.widget.CommonEditText;

public final class ActForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ActForgotForgotBtn;

  /**
   * ActLoginLogin is a child found by its own id, not the root; the root is reachable only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout ActLoginLogin;

  @NonNull
  public final CommonEditText etForgotCode;

  @NonNull
  public final CommonEditText etForgotPassword;

  @NonNull
  public final CommonEditText etForgotPasswordAgain;

  @NonNull
  public final CommonEditText forgotEmail;

  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  private ActForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button ActForgotForgotBtn, @NonNull LinearLayout ActLoginLogin,
      @NonNull CommonEditText etForgotCode, @NonNull CommonEditText etForgotPassword,
      @NonNull CommonEditText etForgotPasswordAgain, @NonNull CommonEditText forgotEmail,
      @NonNull AppActivityBaseBackBinding toolbar) {
    this.rootView = rootView;
    this.ActForgotForgotBtn = ActForgotForgotBtn;
    this.ActLoginLogin = ActLoginLogin;
    this.etForgotCode = etForgotCode;
    this.etForgotPassword = etForgotPassword;
    this.etForgotPasswordAgain = etForgotPasswordAgain;
    this.forgotEmail = forgotEmail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so inflate returns this
    // layout's root, and addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.act_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so on break it names the view that was absent. For
    // instance, with et_forgot_code missing, the checks for the button and ActLogin_Login pass, id
    // becomes R.id.et_forgot_code, and that is the name in the exception.
    missingId: {
      id = R.id.ActForgot_ForgotBtn;
      Button ActForgotForgotBtn = ViewBindings.findChildViewById(rootView, id);
      if (ActForgotForgotBtn == null) {
        break missingId;
      }

      id = R.id.ActLogin_Login;
      LinearLayout ActLoginLogin = ViewBindings.findChildViewById(rootView, id);
      if (ActLoginLogin == null) {
        break missingId;
      }

      id = R.id.et_forgot_code;
      CommonEditText etForgotCode = ViewBindings.findChildViewById(rootView, id);
      if (etForgotCode == null) {
        break missingId;
      }

      id = R.id.et_forgot_password;
      CommonEditText etForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (etForgotPassword == null) {
        break missingId;
      }

      id = R.id.et_forgot_password_again;
      CommonEditText etForgotPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etForgotPasswordAgain == null) {
        break missingId;
      }

      id = R.id.forgotEmail;
      CommonEditText forgotEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only presence is checked here; the included toolbar view is then bound as a whole by
      // AppActivityBaseBackBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      // The cast requires the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown.
      return new ActForgotPasswordBinding((LinearLayout) rootView, ActForgotForgotBtn, ActLoginLogin,
          etForgotCode, etForgotPassword, etForgotPasswordAgain, forgotEmail, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
