/*
 * Binds the activity_add_family_member layout: a ConstraintLayout root holding a RecyclerView, a
 * subtitle AppCompatTextView, and an included toolbar wrapped as AppActivityBaseBackBinding. Both
 * inflate overloads inflate detached and then call bind, which resolves addRecyclerView,
 * addToolbar and subtitle in that order and throws a NullPointerException naming the first id not
 * found.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.setting.R;

public final class ActivityAddFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addRecyclerView;

  @NonNull
  public final AppActivityBaseBackBinding addToolbar;

  @NonNull
  public final AppCompatTextView subtitle;

  private ActivityAddFamilyMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addRecyclerView, @NonNull AppActivityBaseBackBinding addToolbar,
      @NonNull AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.addRecyclerView = addRecyclerView;
    this.addToolbar = addToolbar;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload passes no parent and does not attach, so no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_family_member, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFamilyMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break means a lookup failed; falling through to the return is the only
    // success path.
    missingId: {
      id = R.id.addRecyclerView;
      RecyclerView addRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addRecyclerView == null) {
        break missingId;
      }

      id = R.id.addToolbar;
      View addToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addToolbar == null) {
        break missingId;
      }
      // The include's root view is handed to the toolbar's own bind, so its inner views become
      // fields of binding_addToolbar.
      AppActivityBaseBackBinding binding_addToolbar = AppActivityBaseBackBinding.bind(addToolbar);

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ActivityAddFamilyMemberBinding((ConstraintLayout) rootView, addRecyclerView,
          binding_addToolbar, subtitle);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null; for
    // example, a missing subtitle reports the name of R.id.subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
