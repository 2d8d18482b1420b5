/*
 * Binds the modify_family_activity layout: a ConstraintLayout root holding a ShapeableImageView
 * head, an AppCompatEditText for the name, a plain view and an included toolbar. The toolbar is
 * stored not as a view but as an AppActivityBaseSaveBinding built from the included subtree, so
 * its own children are reached through that nested binding. inflate creates the tree and hands it
 * to bind, which resolves the children in order and stops at the first missing ID.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import sun.umeox.setting.R;

public final class ModifyFamilyActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView head;

  @NonNull
  public final AppCompatEditText nameEditText;

  /**
   * Nested binding whose root is the view found under R.id.toolbar; its fields come from that
   * subtree only.
   */
  @NonNull
  public final AppActivityBaseSaveBinding toolbar;

  @NonNull
  public final View view;

  private ModifyFamilyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView head, @NonNull AppCompatEditText nameEditText,
      @NonNull AppActivityBaseSaveBinding toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.head = head;
    this.nameEditText = nameEditText;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyFamilyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyFamilyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the branch below adds the view to parent, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.modify_family_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyFamilyActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.head;
      ShapeableImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only the include's ID is known at this level; its inner
      // views are bound by the nested binding class on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the lookup of R.id.view, so any error raised while binding the toolbar's
      // contents comes before a missing view would be reported.
      AppActivityBaseSaveBinding binding_toolbar = AppActivityBaseSaveBinding.bind(toolbar);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ModifyFamilyActivityBinding((ConstraintLayout) rootView, head, nameEditText,
          binding_toolbar, view);
    }
    // id holds whichever of head, nameEditText, toolbar or view was found missing first, and the
    // thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
