/*
 * Binds the wiky_map_head_icon layout, whose root is a LinearLayout holding one CircleImageView,
 * to typed fields so callers reach the image without their own view lookups. The inflate overloads
 * build the view tree and pass it to bind, which finds the child by ID and throws with the
 * resource name when it is absent.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;
import sun.umeox.base.widget.text.CircleImageView;

public final class WikyMapHeadIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView wikyIvHeadBg;

  private WikyMapHeadIconBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView wikyIvHeadBg) {
    this.rootView = rootView;
    this.wikyIvHeadBg = wikyIvHeadBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WikyMapHeadIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WikyMapHeadIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and then added by hand only when
    // asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wiky_map_head_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WikyMapHeadIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Success returns from inside this labeled block, while break skips to the error path below
    // with id still holding the ID that failed to resolve.
    missingId: {
      id = R.id.wiky_iv_head_bg;
      CircleImageView wikyIvHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (wikyIvHeadBg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new WikyMapHeadIconBinding((LinearLayout) rootView, wikyIvHeadBg);
    }
    // The numeric ID is turned into its resource name so that the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
