package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.widget.CommonEditText;
import sun.brasavel.base.R;

/**
 * View binding for activity_welcome, shared by both brands' entry screens: the MiMo welcome pager with
 * its register and login buttons, and the Amigo login form.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager welcomeViewpager;

  @NonNull
  public final AppCompatButton welcomeRegister;

  @NonNull
  public final AppCompatButton welcomeLogin;

  @NonNull
  public final CommonEditText loginEmailEdit;

  @NonNull
  public final CommonEditText loginPasswordEdit;

  @NonNull
  public final AppCompatTextView forgotPassword;

  @NonNull
  public final AppCompatCheckBox privacyCheckBox;

  @NonNull
  public final AppCompatTextView privacyLink;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final AppCompatButton guestLoginButton;

  @NonNull
  public final AppCompatButton autoLoginButton;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager welcomeViewpager,
      @NonNull AppCompatButton welcomeRegister,
      @NonNull AppCompatButton welcomeLogin,
      @NonNull CommonEditText loginEmailEdit,
      @NonNull CommonEditText loginPasswordEdit,
      @NonNull AppCompatTextView forgotPassword,
      @NonNull AppCompatCheckBox privacyCheckBox,
      @NonNull AppCompatTextView privacyLink,
      @NonNull AppCompatButton loginButton,
      @NonNull AppCompatButton registerButton,
      @NonNull AppCompatButton guestLoginButton,
      @NonNull AppCompatButton autoLoginButton) {
    this.rootView = rootView;
    this.welcomeViewpager = welcomeViewpager;
    this.welcomeRegister = welcomeRegister;
    this.welcomeLogin = welcomeLogin;
    this.loginEmailEdit = loginEmailEdit;
    this.loginPasswordEdit = loginPasswordEdit;
    this.forgotPassword = forgotPassword;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyLink = privacyLink;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.guestLoginButton = guestLoginButton;
    this.autoLoginButton = autoLoginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.welcomeViewpager;
      ViewPager welcomeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (welcomeViewpager == null) {
        break missingId;
      }

      id = R.id.welcomeRegister;
      AppCompatButton welcomeRegister = ViewBindings.findChildViewById(rootView, id);
      if (welcomeRegister == null) {
        break missingId;
      }

      id = R.id.welcomeLogin;
      AppCompatButton welcomeLogin = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogin == null) {
        break missingId;
      }

      id = R.id.loginEmailEdit;
      CommonEditText loginEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailEdit == null) {
        break missingId;
      }

      id = R.id.loginPasswordEdit;
      CommonEditText loginPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordEdit == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      AppCompatTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.privacyCheckBox;
      AppCompatCheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyLink;
      AppCompatTextView privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      AppCompatButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.guestLoginButton;
      AppCompatButton guestLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (guestLoginButton == null) {
        break missingId;
      }

      id = R.id.autoLoginButton;
      AppCompatButton autoLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginButton == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, welcomeViewpager, welcomeRegister, welcomeLogin, loginEmailEdit, loginPasswordEdit, forgotPassword, privacyCheckBox, privacyLink, loginButton, registerButton, guestLoginButton, autoLoginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
