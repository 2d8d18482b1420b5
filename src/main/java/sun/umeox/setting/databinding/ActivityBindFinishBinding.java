/*
 * Binds the activity_bind_finish layout: a ConstraintLayout root that also appears as the
 * container field, three AppCompatTextViews, a Guideline, and an included toolbar kept as its own
 * AppActivityBaseBackBinding. Both inflate overloads inflate detached and call bind, which looks
 * up bindHint, bingTitle, enter, guideline and toolbar by id in that order. bind throws a
 * NullPointerException naming the first missing id, and container needs no lookup because the root
 * itself carries that id.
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

public final class ActivityBindFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bindHint;

  @NonNull
  public final AppCompatTextView bingTitle;

  /**
   * Same instance as rootView, so changes made through container also apply to the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView enter;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  private ActivityBindFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bindHint, @NonNull AppCompatTextView bingTitle,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView enter,
      @NonNull Guideline guideline, @NonNull AppActivityBaseBackBinding toolbar) {
    this.rootView = rootView;
    this.bindHint = bindHint;
    this.bingTitle = bingTitle;
    this.container = container;
    this.enter = enter;
    this.guideline = guideline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps bind working on the
    // inflated root rather than on parent.
    View root = inflater.inflate(R.layout.activity_bind_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindFinishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // bindHint is checked first; if several views are missing, only the first one in this order
      // is reported.
      id = R.id.bindHint;
      AppCompatTextView bindHint = ViewBindings.findChildViewById(rootView, id);
      if (bindHint == null) {
        break missingId;
      }

      id = R.id.bingTitle;
      AppCompatTextView bingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bingTitle == null) {
        break missingId;
      }

      // There is no id lookup or null check here; the cast throws ClassCastException for any other
      // root type, before enter is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.enter;
      AppCompatTextView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the included toolbar's root is null-checked in this method; its own views are
      // resolved by AppActivityBaseBackBinding.bind.
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      // This is the success path: all five lookups returned views, and rootView is passed both as
      // the root and as container.
      return new ActivityBindFinishBinding((ConstraintLayout) rootView, bindHint, bingTitle,
          container, enter, guideline, binding_toolbar);
    }
    // Turns the numeric id into its resource name so the message shows the layout id's name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
