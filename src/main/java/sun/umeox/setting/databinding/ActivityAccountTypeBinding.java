/*
 * Binds the activity_account_type layout: a ConstraintLayout root with three AppCompatTextViews, a
 * Guideline, and an included toolbar wrapped in its own AppActivityBaseBackBinding. Both inflate
 * overloads go through bind, which checks the children in a fixed order (bindHint, guideline, no,
 * toolbar, yes) and stops at the first one missing. The failing id is reported by resource name in
 * a NullPointerException, so a layout edit that drops or renames any of these ids breaks inflation
 * at runtime.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.setting.R;

public final class ActivityAccountTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bindHint;

  /**
   * A Guideline is a layout helper that draws nothing; it is held here only because it has an id
   * in the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView no;

  /**
   * This is the binding of the included toolbar layout, not a View; its views are reached through
   * this object.
   */
  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  @NonNull
  public final AppCompatTextView yes;

  private ActivityAccountTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bindHint, @NonNull Guideline guideline, @NonNull AppCompatTextView no,
      @NonNull AppActivityBaseBackBinding toolbar, @NonNull AppCompatTextView yes) {
    this.rootView = rootView;
    this.bindHint = bindHint;
    this.guideline = guideline;
    this.no = no;
    this.toolbar = toolbar;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so bind always receives the inflated
    // root itself; attaching happens below.
    View root = inflater.inflate(R.layout.activity_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so after any break it names exactly the view that was
    // missing.
    missingId: {
      id = R.id.bindHint;
      AppCompatTextView bindHint = ViewBindings.findChildViewById(rootView, id);
      if (bindHint == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatTextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar's root is null-checked here; its inner views are resolved by
      // AppActivityBaseBackBinding.bind.
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      id = R.id.yes;
      AppCompatTextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityAccountTypeBinding((ConstraintLayout) rootView, bindHint, guideline, no,
          binding_toolbar, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
