/*
 * Binds the common_activity layout: a toolbar wrapped in AppActivityBaseBackBinding, a
 * SwitchCompat, an AppCompatTextView subtitle and a SuperTextView title. bind resolves the four
 * children in declaration order, stopping at the first missing id. The private constructor keeps
 * them in public final fields alongside the private root returned by getRoot. The inflate
 * overloads only create the view tree and delegate to bind.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.base.widget.text.SuperTextView;
import sun.umeox.setting.R;

public final class CommonActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppActivityBaseBackBinding commonToolbar;

  @NonNull
  public final SwitchCompat paramsSwitch;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final SuperTextView title;

  private CommonActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppActivityBaseBackBinding commonToolbar, @NonNull SwitchCompat paramsSwitch,
      @NonNull AppCompatTextView subtitle, @NonNull SuperTextView title) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.paramsSwitch = paramsSwitch;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation lets a given parent supply layout parameters; the root is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // Example: if the layout lacks subtitle, the toolbar binding and paramsSwitch are already
    // resolved, id then holds the subtitle id, and the break skips title, so the message names
    // subtitle.
    missingId: {
      id = R.id.commonToolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_commonToolbar = AppActivityBaseBackBinding.bind(commonToolbar);

      id = R.id.paramsSwitch;
      SwitchCompat paramsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paramsSwitch == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      // The view type comes from the assignment, so a view under this id that is not a
      // SuperTextView fails with ClassCastException rather than the missing-view exception.
      SuperTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CommonActivityBinding((ConstraintLayout) rootView, binding_commonToolbar,
          paramsSwitch, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
