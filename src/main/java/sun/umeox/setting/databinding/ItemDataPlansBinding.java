/*
 * Holds the views of the item_data_plans layout as final fields: three constraint sub-layouts, a
 * button, a text view, a card, a plain View named line and a progress bar. Inflation goes through
 * either inflate method into bind, and bind can also take a root inflated elsewhere. bind finds
 * the eight children by id in a fixed order and stops at the first missing one, reporting it by
 * resource name. Otherwise it returns a holder whose fields are all non-null.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.setting.R;

public final class ItemDataPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coverageDateLayout;

  @NonNull
  public final ConstraintLayout dateUsageLayout;

  @NonNull
  public final ConstraintLayout dueDateLayout;

  @NonNull
  public final AppCompatButton enterDetailButton;

  @NonNull
  public final AppCompatTextView globalTextView;

  @NonNull
  public final CardView itemCardView;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  private ItemDataPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coverageDateLayout, @NonNull ConstraintLayout dateUsageLayout,
      @NonNull ConstraintLayout dueDateLayout, @NonNull AppCompatButton enterDetailButton,
      @NonNull AppCompatTextView globalTextView, @NonNull CardView itemCardView,
      @NonNull View line, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.coverageDateLayout = coverageDateLayout;
    this.dateUsageLayout = dateUsageLayout;
    this.dueDateLayout = dueDateLayout;
    this.enterDetailButton = enterDetailButton;
    this.globalTextView = globalTextView;
    this.itemCardView = itemCardView;
    this.line = line;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is detached and its layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded; attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_data_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataPlansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view not found; the statements
    // after the block read only that id.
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

      id = R.id.enterDetailButton;
      AppCompatButton enterDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (enterDetailButton == null) {
        break missingId;
      }

      id = R.id.globalTextView;
      AppCompatTextView globalTextView = ViewBindings.findChildViewById(rootView, id);
      if (globalTextView == null) {
        break missingId;
      }

      // If both itemCardView and progressBar were missing, the check here fails first and the
      // message names itemCardView.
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

      // Only reached once every lookup returned non-null; a root that is not a ConstraintLayout
      // throws ClassCastException at the cast.
      return new ItemDataPlansBinding((ConstraintLayout) rootView, coverageDateLayout,
          dateUsageLayout, dueDateLayout, enterDetailButton, globalTextView, itemCardView, line,
          progressBar);
    }
    // The message appends the full resource name, for example one ending in :id/line when line is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
