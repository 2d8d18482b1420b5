/*
 * Binds the kid_locaition_no_image layout, which needs only a totalTime text view under a
 * LinearLayout root. inflate builds the tree and bind either wraps it or throws with the missing
 * id's name.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.R;

/**
 * Like the kid_locaition binding, but without an image field; the only required child is
 * totalTime.
 */
public final class KidLocaitionNoImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView totalTime;

  /**
   * Private, so instances only come from bind, once totalTime has been found.
   */
  private KidLocaitionNoImageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView totalTime) {
    this.rootView = rootView;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static KidLocaitionNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates kid_locaition_no_image without attaching it, then adds it to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static KidLocaitionNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kid_locaition_no_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, any failure always names totalTime; rootView must be a LinearLayout.
   */
  @NonNull
  public static KidLocaitionNoImageBinding bind(@NonNull View rootView) {
    // Leaves the block if the child is missing; id then names the missing view.
    int id;
    missingId: {
      id = R.id.totalTime;
      AppCompatTextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when totalTime exists.
      return new KidLocaitionNoImageBinding((LinearLayout) rootView, totalTime);
    }
    // Turns R.id.totalTime into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
