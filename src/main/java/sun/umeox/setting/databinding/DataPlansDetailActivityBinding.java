/*
 * Binds the data_plans_detail_activity layout to typed view references, so callers reach its nine
 * named children without repeated lookups. Both inflate overloads end in bind. bind checks every
 * required id under the root, wraps the toolbar child in its own AppActivityBaseBackBinding, and
 * then calls the private constructor. Every field is final and set only there, so a returned
 * instance holds each required view non-null, while a missing id raises a NullPointerException
 * that names it. The root must be a ConstraintLayout, because bind casts it to one.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.setting.R;

public final class DataPlansDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coverageDateLayout;

  @NonNull
  public final ConstraintLayout dateUsageLayout;

  @NonNull
  public final ConstraintLayout dueDateLayout;

  @NonNull
  public final AppCompatTextView globalTextView;

  @NonNull
  public final CardView itemCardView;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds a nested binding rather than a plain view; bind builds it from the toolbar child before
   * calling the constructor.
   */
  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  @NonNull
  public final ConstraintLayout topLayout;

  private DataPlansDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coverageDateLayout, @NonNull ConstraintLayout dateUsageLayout,
      @NonNull ConstraintLayout dueDateLayout, @NonNull AppCompatTextView globalTextView,
      @NonNull CardView itemCardView, @NonNull View line, @NonNull ProgressBar progressBar,
      @NonNull AppActivityBaseBackBinding toolbar, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.coverageDateLayout = coverageDateLayout;
    this.dateUsageLayout = dateUsageLayout;
    this.dueDateLayout = dueDateLayout;
    this.globalTextView = globalTextView;
    this.itemCardView = itemCardView;
    this.line = line;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPlansDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataPlansDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards, so the
    // returned root is the layout's own top view rather than the parent. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.data_plans_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataPlansDetailActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets every failed lookup jump straight to the throw below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.coverageDateLayout;
      ConstraintLayout coverageDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverageDateLayout == null) {
        break missingId;
      }

      id = R.id.dateUsageLayout;
      ConstraintLayout dateUsageLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateUsageLayout == null) {
        break missingId;
      }

      id = R.id.dueDateLayout;
      ConstraintLayout dueDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLayout == null) {
        break missingId;
      }

      id = R.id.globalTextView;
      AppCompatTextView globalTextView = ViewBindings.findChildViewById(rootView, id);
      if (globalTextView == null) {
        break missingId;
      }

      id = R.id.itemCardView;
      CardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before topLayout is looked up, so an exception from this nested bind reaches the
      // caller ahead of any missing-topLayout report.
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DataPlansDetailActivityBinding((ConstraintLayout) rootView, coverageDateLayout,
          dateUsageLayout, dueDateLayout, globalTextView, itemCardView, line, progressBar,
          binding_toolbar, topLayout);
    }
    // getResourceName yields a package:id/entry string, so a missing toolbar gives a message
    // ending in id/toolbar. The error type is NullPointerException, not an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
