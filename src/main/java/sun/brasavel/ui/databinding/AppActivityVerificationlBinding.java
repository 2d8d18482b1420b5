/*
 * Holds typed references to the views of the verification screen layout, so callers read fields
 * instead of looking up ids. Callers get an instance from one of the inflate methods, which build
 * the layout and pass its root to bind, or by calling bind on a root that is already built. bind
 * looks up each required id in a fixed order. It then either builds the object from all the views
 * it found or throws, naming the first id it could not find. Once built, the object only holds
 * final references and adds no behaviour of its own.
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

import sun.umeox.base.databinding.CommonHeaderTitleBinding;
import sun.brasavel.ui.R;

/**
 * An instance exists only after bind has found every view, so no field of a constructed object is
 * null.
 */
public final class AppActivityVerificationlBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast by bind and reached from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText confirmPasswordEt;

  @NonNull
  public final AppCompatImageView confirmPasswordEtClear;

  @NonNull
  public final LinearLayout confirmPasswordEtLt;

  @NonNull
  public final View confirmPasswordEtLtLine;

  /**
   * Not a plain view: the subtree found under R.id.header is wrapped in the
   * CommonHeaderTitleBinding that bind builds for it.
   */
  @NonNull
  public final CommonHeaderTitleBinding header;

  @NonNull
  public final AppCompatEditText passwordEt;

  @NonNull
  public final AppCompatImageView passwordEtClear;

  @NonNull
  public final View passwordEtLine;

  @NonNull
  public final LinearLayout passwordEtLt;

  @NonNull
  public final AppCompatTextView registerAccountText;

  @NonNull
  public final AppCompatTextView registerBtn;

  @NonNull
  public final AppCompatTextView registerTip;

  @NonNull
  public final AppCompatTextView resetPWPwDesc;

  @NonNull
  public final AppCompatTextView sendBtn;

  @NonNull
  public final AppCompatImageView verificationCodeClear;

  @NonNull
  public final AppCompatEditText verificationCodeEt;

  @NonNull
  public final View verificationCodeLine;

  @NonNull
  public final LinearLayout verificationCodeLt;

  @NonNull
  public final AppCompatTextView verificationEmailTitle;

  @NonNull
  public final AppCompatTextView verificationEmailTv;

  /**
   * Private, so the only way to get an instance is through bind, which passes views already
   * checked for null; the argument order must match the call at the end of bind.
   */
  private AppActivityVerificationlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText confirmPasswordEt,
      @NonNull AppCompatImageView confirmPasswordEtClear, @NonNull LinearLayout confirmPasswordEtLt,
      @NonNull View confirmPasswordEtLtLine, @NonNull CommonHeaderTitleBinding header,
      @NonNull AppCompatEditText passwordEt, @NonNull AppCompatImageView passwordEtClear,
      @NonNull View passwordEtLine, @NonNull LinearLayout passwordEtLt,
      @NonNull AppCompatTextView registerAccountText, @NonNull AppCompatTextView registerBtn,
      @NonNull AppCompatTextView registerTip, @NonNull AppCompatTextView resetPWPwDesc,
      @NonNull AppCompatTextView sendBtn, @NonNull AppCompatImageView verificationCodeClear,
      @NonNull AppCompatEditText verificationCodeEt, @NonNull View verificationCodeLine,
      @NonNull LinearLayout verificationCodeLt, @NonNull AppCompatTextView verificationEmailTitle,
      @NonNull AppCompatTextView verificationEmailTv) {
    this.rootView = rootView;
    this.confirmPasswordEt = confirmPasswordEt;
    this.confirmPasswordEtClear = confirmPasswordEtClear;
    this.confirmPasswordEtLt = confirmPasswordEtLt;
    this.confirmPasswordEtLtLine = confirmPasswordEtLtLine;
    this.header = header;
    this.passwordEt = passwordEt;
    this.passwordEtClear = passwordEtClear;
    this.passwordEtLine = passwordEtLine;
    this.passwordEtLt = passwordEtLt;
    this.registerAccountText = registerAccountText;
    this.registerBtn = registerBtn;
    this.registerTip = registerTip;
    this.resetPWPwDesc = resetPWPwDesc;
    this.sendBtn = sendBtn;
    this.verificationCodeClear = verificationCodeClear;
    this.verificationCodeEt = verificationCodeEt;
    this.verificationCodeLine = verificationCodeLine;
    this.verificationCodeLt = verificationCodeLt;
    this.verificationEmailTitle = verificationEmailTitle;
    this.verificationEmailTv = verificationEmailTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from the view it was given; this is the
    // view to attach to a window or a parent.
    return rootView;
  }

  @NonNull
  public static AppActivityVerificationlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout parameters declared on the root in the layout file are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityVerificationlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below, so the root here is
    // the layout's own root rather than the parent; passing parent still lets the root's layout
    // parameters be built for that parent's type.
    View root = inflater.inflate(R.layout.app_activity_verificationl, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityVerificationlBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block reports.
    int id;
    // Each lookup that returns null breaks out of this block, which skips the return and falls
    // through to the throw. Lookups run in the order shown and stop at the first missing view, so
    // later ids are never checked. Example: if confirm_password_et is found but
    // confirm_password_et_clear is not, id is R.id.confirm_password_et_clear at the break and the
    // exception names that resource.
    missingId: {
      id = R.id.confirm_password_et;
      AppCompatEditText confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.confirm_password_et_clear;
      AppCompatImageView confirmPasswordEtClear = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEtClear == null) {
        break missingId;
      }

      id = R.id.confirm_password_et_lt;
      LinearLayout confirmPasswordEtLt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEtLt == null) {
        break missingId;
      }

      id = R.id.confirm_password_et_lt_line;
      View confirmPasswordEtLtLine = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEtLtLine == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is first found as a plain View and then handed to
      // CommonHeaderTitleBinding.bind, so its subtree is bound before the remaining lookups run.
      CommonHeaderTitleBinding binding_header = CommonHeaderTitleBinding.bind(header);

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

      id = R.id.password_et_line;
      View passwordEtLine = ViewBindings.findChildViewById(rootView, id);
      if (passwordEtLine == null) {
        break missingId;
      }

      id = R.id.password_et_lt;
      LinearLayout passwordEtLt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEtLt == null) {
        break missingId;
      }

      id = R.id.register_account_text;
      AppCompatTextView registerAccountText = ViewBindings.findChildViewById(rootView, id);
      if (registerAccountText == null) {
        break missingId;
      }

      id = R.id.register_btn;
      AppCompatTextView registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.register_tip;
      AppCompatTextView registerTip = ViewBindings.findChildViewById(rootView, id);
      if (registerTip == null) {
        break missingId;
      }

      id = R.id.resetPW_pwDesc;
      AppCompatTextView resetPWPwDesc = ViewBindings.findChildViewById(rootView, id);
      if (resetPWPwDesc == null) {
        break missingId;
      }

      id = R.id.send_btn;
      AppCompatTextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.verification_code_clear;
      AppCompatImageView verificationCodeClear = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeClear == null) {
        break missingId;
      }

      id = R.id.verification_code_et;
      AppCompatEditText verificationCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeEt == null) {
        break missingId;
      }

      id = R.id.verification_code_line;
      View verificationCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeLine == null) {
        break missingId;
      }

      id = R.id.verification_code_lt;
      LinearLayout verificationCodeLt = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeLt == null) {
        break missingId;
      }

      id = R.id.verification_email_title;
      AppCompatTextView verificationEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationEmailTitle == null) {
        break missingId;
      }

      id = R.id.verification_email_tv;
      AppCompatTextView verificationEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (verificationEmailTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the root given to bind
      // to be a ConstraintLayout; any other root type throws ClassCastException here.
      return new AppActivityVerificationlBinding((ConstraintLayout) rootView, confirmPasswordEt,
          confirmPasswordEtClear, confirmPasswordEtLt, confirmPasswordEtLtLine, binding_header,
          passwordEt, passwordEtClear, passwordEtLine, passwordEtLt, registerAccountText,
          registerBtn, registerTip, resetPWPwDesc, sendBtn, verificationCodeClear, verificationCodeEt,
          verificationCodeLine, verificationCodeLt, verificationEmailTitle, verificationEmailTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, instead of leaving a null
    // field for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
