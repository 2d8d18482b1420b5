/*
 * Ties the heart-rate screen's layout to typed fields: inflate loads the layout and passes its
 * root to bind, which finds each required child by id and hands them to the private constructor.
 * Two children are included layouts, so bind wraps each in its own binding class and stores that
 * instead of the raw view. A missing child makes bind throw rather than return a partly filled
 * object.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.home.R;

public final class ActHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout charViewLayout;

  @NonNull
  public final AppActivityBaseBackBinding headerLt;

  @NonNull
  public final HeartRateTopLayoutBinding rateToplayout;

  private ActHeartRateBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout charViewLayout, @NonNull AppActivityBaseBackBinding headerLt,
      @NonNull HeartRateTopLayoutBinding rateToplayout) {
    this.rootView = rootView;
    this.charViewLayout = charViewLayout;
    this.headerLt = headerLt;
    this.rateToplayout = rateToplayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater build the root's layout
    // params for that container; addView then attaches it only when asked, before bind runs.
    View root = inflater.inflate(R.layout.act_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHeartRateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the last looked-up id.
    int id;
    missingId: {
      id = R.id.charViewLayout;
      FrameLayout charViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (charViewLayout == null) {
        break missingId;
      }

      id = R.id.header_lt;
      View headerLt = ViewBindings.findChildViewById(rootView, id);
      AppActivityBaseBackBinding binding_headerLt;
      if (headerLt != null) {
        // The stored field is the wrapped binding, so callers reach the header's own children
        // through it.
        binding_headerLt = AppActivityBaseBackBinding.bind(headerLt);
      }
      else {
        break missingId;
      }

      id = R.id.rateToplayout;
      View rateToplayout = ViewBindings.findChildViewById(rootView, id);
      HeartRateTopLayoutBinding binding_rateToplayout;
      if (rateToplayout != null) {
        binding_rateToplayout = HeartRateTopLayoutBinding.bind(rateToplayout);
      }
      else {
        break missingId;
      }

      return new ActHeartRateBinding((LinearLayout) rootView, charViewLayout, binding_headerLt,
          binding_rateToplayout);
    }
    // For example, if charViewLayout exists but header_lt does not, id still holds R.id.header_lt,
    // and getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
