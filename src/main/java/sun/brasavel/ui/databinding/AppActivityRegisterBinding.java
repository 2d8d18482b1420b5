/*
 * Holds typed references to the views of the app_activity_register layout: an email edit text with
 * its image view, LinearLayout and plain View, three text views, a CheckBox and LinearLayout for
 * the user protocol, and a nested binding for the included header. Both inflate overloads end in
 * bind, which resolves each view by ID in a fixed order. It throws a NullPointerException naming
 * the first missing view. The header is wrapped in its own binding as soon as it is found, partway
 * through the sequence.
 */
package sun.brasavel.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class AppActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the passed view, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText emailEt;

  @NonNull
  public final AppCompatImageView emailEtClear;

  @NonNull
  public final LinearLayout emailEtLt;

  @NonNull
  public final View emailEtLtLine;

  /**
   * The binding of the included header layout, not a view. It is built from the view found under
   * R.id.header.
   */
  @NonNull
  public final CommonHeaderTitleBinding header;

  @NonNull
  public final AppCompatTextView nextBtn;

  @NonNull
  public final AppCompatTextView privacyPolicyTv;

  @NonNull
  public final AppCompatTextView registerAccountText;

  /**
   * The lookup's cast requires the layout's user_protocol_check to be a CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox userProtocolCheck;

  @NonNull
  public final LinearLayout userProtocolLt;

  private AppActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText emailEt, @NonNull AppCompatImageView emailEtClear,
      @NonNull LinearLayout emailEtLt, @NonNull View emailEtLtLine,
      @NonNull CommonHeaderTitleBinding header, @NonNull AppCompatTextView nextBtn,
      @NonNull AppCompatTextView privacyPolicyTv,
      @NonNull AppCompatTextView registerAccountText, @NonNull CheckBox userProtocolCheck,
      @NonNull LinearLayout userProtocolLt) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.emailEtClear = emailEtClear;
    this.emailEtLt = emailEtLt;
    this.emailEtLtLine = emailEtLtLine;
    this.header = header;
    this.nextBtn = nextBtn;
    this.privacyPolicyTv = privacyPolicyTv;
    this.registerAccountText = registerAccountText;
    this.userProtocolCheck = userProtocolCheck;
    this.userProtocolLt = userProtocolLt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the layout root rather than the parent. parent is
    // still passed so the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.app_activity_register, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityRegisterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the message names the missing view.
    int id;
    missingId: {
      id = R.id.email_et;
      AppCompatEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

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

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before next_btn and the later views are checked. So if a view is
      // missing inside the header layout, the nested bind throws even when later views of this
      // layout are also absent.
      CommonHeaderTitleBinding binding_header = CommonHeaderTitleBinding.bind(header);

      id = R.id.next_btn;
      AppCompatTextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.privacy_policy_tv;
      AppCompatTextView privacyPolicyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.register_account_text;
      AppCompatTextView registerAccountText = ViewBindings.findChildViewById(rootView, id);
      if (registerAccountText == null) {
        break missingId;
      }

      id = R.id.user_protocol_check;
      CheckBox userProtocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolCheck == null) {
        break missingId;
      }

      id = R.id.user_protocol_lt;
      LinearLayout userProtocolLt = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolLt == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast of rootView to ConstraintLayout
      // happens here.
      return new AppActivityRegisterBinding((ConstraintLayout) rootView, emailEt, emailEtClear,
          emailEtLt, emailEtLtLine, binding_header, nextBtn, privacyPolicyTv, registerAccountText,
          userProtocolCheck, userProtocolLt);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
