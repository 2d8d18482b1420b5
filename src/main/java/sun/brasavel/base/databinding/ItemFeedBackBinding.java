/*
 * Binds item_feed_back, a ConstraintLayout root with one required AppCompatCheckBox, to typed
 * final fields. inflate creates the tree and passes its root to bind. bind finds the checkbox by
 * ID or throws with the name of the missing resource.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.R;

public final class ItemFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the ID feedBackCheckBox inside the root, and never null once a binding exists.
   */
  @NonNull
  public final AppCompatCheckBox feedBackCheckBox;

  private ItemFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox feedBackCheckBox) {
    this.rootView = rootView;
    this.feedBackCheckBox = feedBackCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null; the inflater itself never attaches the
    // root.
    View root = inflater.inflate(R.layout.item_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedBackCheckBox;
      // Returns null when no descendant has this ID, which sends control to the error path below.
      AppCompatCheckBox feedBackCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (feedBackCheckBox == null) {
        break missingId;
      }

      return new ItemFeedBackBinding((ConstraintLayout) rootView, feedBackCheckBox);
    }
    // getResourceName gives the full package:type/entry name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
