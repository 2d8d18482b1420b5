/*
 * Binds next_activity: a ConstraintLayout root with a confirm button, a CommonEditText input and
 * an included toolbar wrapped as an AppActivityBaseBackBinding. inflate creates the tree and
 * delegates to bind, which looks up confirm, input and nextToolbar in that order and throws on the
 * first one missing.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.brasavel.base.widget.CommonEditText;
import sun.umeox.setting.R;

public final class NextActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final CommonEditText input;

  /**
   * Nested binding rather than a view; its root is the view found under R.id.nextToolbar.
   */
  @NonNull
  public final AppActivityBaseBackBinding nextToolbar;

  private NextActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton confirm,
      @NonNull CommonEditText input, @NonNull AppActivityBaseBackBinding nextToolbar) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.input = input;
    this.nextToolbar = nextToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the parent can be null when attachToParent is false.
    View root = inflater.inflate(R.layout.next_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.input;
      CommonEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The include is checked for existence before it is bound, so a missing toolbar is reported
      // as nextToolbar rather than as one of its inner views.
      id = R.id.nextToolbar;
      View nextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (nextToolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_nextToolbar = AppActivityBaseBackBinding.bind(nextToolbar);

      return new NextActivityBinding((ConstraintLayout) rootView, confirm, input,
          binding_nextToolbar);
    }
    // Lookup stops at the first failure, so if confirm is missing the message names confirm even
    // when input and nextToolbar are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
