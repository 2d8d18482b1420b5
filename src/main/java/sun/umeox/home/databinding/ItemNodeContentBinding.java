/*
 * Inflates or wraps the item_node_content layout and holds typed references to its four required
 * children: the head image, the name text and the two call icons. Both inflate overloads funnel
 * into bind, which finds every child before it builds the immutable holder, so callers get either
 * a fully populated binding or an exception. The one-argument inflate returns a detached view that
 * has no parent layout params.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.umeox.home.R;

public final class ItemNodeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView head;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView videoCall;

  @NonNull
  public final AppCompatImageView voiceCall;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemNodeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView head, @NonNull AppCompatTextView name,
      @NonNull AppCompatImageView videoCall, @NonNull AppCompatImageView voiceCall) {
    this.rootView = rootView;
    this.head = head;
    this.name = name;
    this.videoCall = videoCall;
    this.voiceCall = voiceCall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching
    // happens separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_node_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each lookup, so after a break it still holds the lookup that failed;
    // for example, if head and name resolve but videoCall does not, the message names videoCall
    // and voiceCall is never looked up.
    missingId: {
      id = R.id.head;
      ShapeableImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.videoCall;
      AppCompatImageView videoCall = ViewBindings.findChildViewById(rootView, id);
      if (videoCall == null) {
        break missingId;
      }

      id = R.id.voiceCall;
      AppCompatImageView voiceCall = ViewBindings.findChildViewById(rootView, id);
      if (voiceCall == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root view fails here
      // with ClassCastException.
      return new ItemNodeContentBinding((ConstraintLayout) rootView, head, name, videoCall,
          voiceCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
