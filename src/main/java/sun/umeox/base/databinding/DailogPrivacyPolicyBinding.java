/*
 * Binds the dailog_privacy_policy layout, exposing its accept checkbox, confirm and not-now
 * actions, policy text and title as typed fields. inflate creates the tree from the layout and
 * passes it to bind. bind looks up the five children in a fixed order and constructs the binding
 * only when all of them exist; otherwise it throws with the first missing id. The root must be a
 * ConstraintLayout, since bind casts it to that type.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;

public final class DailogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox acceptCheckbox;

  @NonNull
  public final AppCompatTextView confirm;

  @NonNull
  public final AppCompatTextView notNow;

  @NonNull
  public final AppCompatTextView privacyPolicyTextView;

  @NonNull
  public final AppCompatTextView title;

  private DailogPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox acceptCheckbox, @NonNull AppCompatTextView confirm,
      @NonNull AppCompatTextView notNow, @NonNull AppCompatTextView privacyPolicyTextView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.acceptCheckbox = acceptCheckbox;
    this.confirm = confirm;
    this.notNow = notNow;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching; the caller is responsible
    // for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. attachToParent true adds the root afterwards
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dailog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acceptCheckbox;
      // findChildViewById searches below rootView, and the assignment casts the result to
      // AppCompatCheckBox. A view of another type with this id therefore throws ClassCastException
      // rather than breaking out.
      AppCompatCheckBox acceptCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (acceptCheckbox == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.notNow;
      AppCompatTextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      AppCompatTextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DailogPrivacyPolicyBinding((ConstraintLayout) rootView, acceptCheckbox, confirm,
          notNow, privacyPolicyTextView, title);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
