/*
 * Binds the come_activity layout, whose only required child is a toolbar wrapped in
 * AppActivityBaseBackBinding. The inflate overloads end in bind, which builds that nested binding
 * and passes it with the root to the private constructor. If the toolbar is absent, bind throws a
 * NullPointerException naming its resource instead.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.setting.R;

public final class ComeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppActivityBaseBackBinding comeToolbar;

  private ComeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppActivityBaseBackBinding comeToolbar) {
    this.rootView = rootView;
    this.comeToolbar = comeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps attaching under this method's control; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.come_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComeActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // With a single lookup, id can only hold comeToolbar when the block is left early.
    missingId: {
      id = R.id.comeToolbar;
      View comeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (comeToolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_comeToolbar = AppActivityBaseBackBinding.bind(comeToolbar);

      return new ComeActivityBinding((ConstraintLayout) rootView, binding_comeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
