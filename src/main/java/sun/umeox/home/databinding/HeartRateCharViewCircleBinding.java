/*
 * Binds the heart_rate_char_view_circle layout: a LinearLayout root holding one text view,
 * redPointTv. inflate builds the views and passes the root to bind. bind finds that single child
 * by id and throws a NullPointerException naming the id when it is absent.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.home.R;

public final class HeartRateCharViewCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView redPointTv;

  private HeartRateCharViewCircleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView redPointTv) {
    this.rootView = rootView;
    this.redPointTv = redPointTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateCharViewCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateCharViewCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching happens in the
    // addView below, which fails when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.heart_rate_char_view_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateCharViewCircleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, red_point_tv is the only id the failure path after this block can
    // report.
    missingId: {
      id = R.id.red_point_tv;
      AppCompatTextView redPointTv = ViewBindings.findChildViewById(rootView, id);
      if (redPointTv == null) {
        break missingId;
      }

      // Reached only after the text view was found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new HeartRateCharViewCircleBinding((LinearLayout) rootView, redPointTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
