/*
 * Holds typed references to the fourteen views of the app_activity_login layout: email and
 * password edit texts, each paired with an image view, a LinearLayout and a plain View, plus
 * several text views and a logo image. Both inflate overloads funnel into bind, which looks each
 * view up by ID in a fixed order and stops at the first one that is absent. A missing view ends in
 * a NullPointerException naming its resource, so a constructed instance always holds all fourteen
 * references.
 */
package sun.brasavel.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.ui.R;

public final class AppActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the passed view, so the layout root must be a
   * ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText emailEt;

  @NonNull
  public final AppCompatImageView emailEtClear;

  @NonNull
  public final LinearLayout emailEtLt;

  /**
   * Typed as plain View, so a view of any class carrying email_et_lt_line passes the lookup.
   */
  @NonNull
  public final View emailEtLtLine;

  @NonNull
  public final AppCompatTextView forgetPasswordTv;

  /**
   * Declared as AppCompatTextView, so the layout's login_btn must be that class or a subclass, or
   * bind fails on the cast.
   */
  @NonNull
  public final AppCompatTextView loginBtn;

  @NonNull
  public final AppCompatImageView loginLogo;

  @NonNull
  public final AppCompatEditText passwordEt;

  @NonNull
  public final AppCompatImageView passwordEtClear;

  @NonNull
  public final LinearLayout passwordEtLt;

  @NonNull
  public final View passwordEtLtLine;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final AppCompatTextView registerBtn;

  @NonNull
  public final AppCompatTextView welcomTv;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private AppActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText emailEt, @NonNull AppCompatImageView emailEtClear,
      @NonNull LinearLayout emailEtLt, @NonNull View emailEtLtLine,
      @NonNull AppCompatTextView forgetPasswordTv, @NonNull AppCompatTextView loginBtn,
      @NonNull AppCompatImageView loginLogo, @NonNull AppCompatEditText passwordEt,
      @NonNull AppCompatImageView passwordEtClear, @NonNull LinearLayout passwordEtLt,
      @NonNull View passwordEtLtLine, @NonNull AppCompatTextView privacyPolicy,
      @NonNull AppCompatTextView registerBtn, @NonNull AppCompatTextView welcomTv) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.emailEtClear = emailEtClear;
    this.emailEtLt = emailEtLt;
    this.emailEtLtLine = emailEtLtLine;
    this.forgetPasswordTv = forgetPasswordTv;
    this.loginBtn = loginBtn;
    this.loginLogo = loginLogo;
    this.passwordEt = passwordEt;
    this.passwordEtClear = passwordEtClear;
    this.passwordEtLt = passwordEtLt;
    this.passwordEtLtLine = passwordEtLtLine;
    this.privacyPolicy = privacyPolicy;
    this.registerBtn = registerBtn;
    this.welcomTv = welcomTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the layout root rather than the parent, which is
    // what bind expects. parent is still passed so the root's layout params are resolved against
    // it.
    View root = inflater.inflate(R.layout.app_activity_login, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null when attachToParent is true,
      // otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error message names the view
    // that was missing.
    int id;
    // Labeled block: every failed lookup breaks straight to the throw below, and only a full set
    // of views reaches the return.
    missingId: {
      id = R.id.email_et;
      // The generic result is cast on assignment, so a view with this ID but of the wrong class
      // throws ClassCastException rather than the missing-view error.
      AppCompatEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      // Lookup order decides what gets reported. If both email_et_clear and login_btn were
      // missing, the message would name email_et_clear, the earlier lookup.
      id = R.id.email_et_clear;
      AppCompatImageView emailEtClear = ViewBindings.findChildViewById(rootView, id);
      if (emailEtClear == null) {
        break missingId;
      }

      id = R.id.email_et_lt;
      LinearLayout emailEtLt = ViewBindings.findChildViewById(rootView, id);
      if (emailEtLt == null) {
        break missingId;
      }

      id = R.id.email_et_lt_line;
      View emailEtLtLine = ViewBindings.findChildViewById(rootView, id);
      if (emailEtLtLine == null) {
        break missingId;
      }

      id = R.id.forget_password_tv;
      AppCompatTextView forgetPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTv == null) {
        break missingId;
      }

      id = R.id.login_btn;
      AppCompatTextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_logo;
      AppCompatImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.password_et;
      AppCompatEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_et_clear;
      AppCompatImageView passwordEtClear = ViewBindings.findChildViewById(rootView, id);
      if (passwordEtClear == null) {
        break missingId;
      }

      id = R.id.password_et_lt;
      LinearLayout passwordEtLt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEtLt == null) {
        break missingId;
      }

      id = R.id.password_et_lt_line;
      View passwordEtLtLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordEtLtLine == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.register_btn;
      AppCompatTextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.welcom_tv;
      AppCompatTextView welcomTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomTv == null) {
        break missingId;
      }

      return new AppActivityLoginBinding((ConstraintLayout) rootView, emailEt, emailEtClear,
          emailEtLt, emailEtLtLine, forgetPasswordTv, loginBtn, loginLogo, passwordEt,
          passwordEtClear, passwordEtLt, passwordEtLtLine, privacyPolicy, registerBtn, welcomTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
