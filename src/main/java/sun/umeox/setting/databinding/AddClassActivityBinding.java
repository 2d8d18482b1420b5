/*
 * Binds the add-class layout to three fields: a confirm card, a list and an included back toolbar.
 * The inflate overloads create the tree from R.layout.add_class_activity and pass its root to
 * bind. bind finds each view by id and returns a binding only when all three are present;
 * otherwise it throws, naming the first missing one.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.setting.R;

public final class AddClassActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView confirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  /**
   * Private, so a binding exists only once bind has found all three views.
   */
  private AddClassActivityBinding(@NonNull ConstraintLayout rootView, @NonNull CardView confirm,
      @NonNull RecyclerView recyclerView, @NonNull AppActivityBaseBackBinding toolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddClassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddClassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches it when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.add_class_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddClassActivityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so breaking out of this block leaves it on the first view that
    // was not found.
    missingId: {
      id = R.id.confirm;
      CardView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, bound through its own binding class from the found
      // view.
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      return new AddClassActivityBinding((ConstraintLayout) rootView, confirm, recyclerView,
          binding_toolbar);
    }
    // The failed id is turned into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
