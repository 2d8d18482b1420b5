/*
 * Inflates or wraps item_node_title and exposes its single required child, a text view found under
 * the id node_title and stored as the field nodeTitle. bind checks that one child and throws with
 * its resource name when it is missing.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.home.R;

public final class ItemNodeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nodeTitle;

  private ItemNodeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView nodeTitle) {
    this.rootView = rootView;
    this.nodeTitle = nodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent, so it gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only contributes layout params;
    // attachToParent true then adds the view manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_node_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeTitleBinding bind(@NonNull View rootView) {
    int id = R.id.node_title;
    AppCompatTextView nodeTitle = ViewBindings.findChildViewById(rootView, id);
    if (nodeTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    // The cast means the root of item_node_title must be a ConstraintLayout.
    return new ItemNodeTitleBinding((ConstraintLayout) rootView, nodeTitle);
  }
}
