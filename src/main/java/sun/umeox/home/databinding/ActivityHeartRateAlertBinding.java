/*
 * Gives the heart-rate alert screen typed access to a switch, two cards, two text views and an
 * included toolbar. inflate loads the layout and hands the root to bind, which looks up the six
 * children by id in field order, wraps the toolbar in AppActivityBaseSaveBinding, and calls the
 * private constructor only once all are found. Any absent child makes bind throw with that child's
 * resource name instead.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import sun.umeox.home.R;

public final class ActivityHeartRateAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat autoSwitch;

  /**
   * The field name matches the id autoTrackingCarView exactly, as the lookup in bind uses that id.
   */
  @NonNull
  public final CardView autoTrackingCarView;

  @NonNull
  public final CardView fastHRCardView;

  @NonNull
  public final AppCompatTextView fastHRTextView;

  @NonNull
  public final AppCompatTextView suggestedTextView;

  /**
   * Stored as the included layout's binding so the toolbar's children are reached through it.
   */
  @NonNull
  public final AppActivityBaseSaveBinding toolbar;

  private ActivityHeartRateAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat autoSwitch, @NonNull CardView autoTrackingCarView,
      @NonNull CardView fastHRCardView, @NonNull AppCompatTextView fastHRTextView,
      @NonNull AppCompatTextView suggestedTextView, @NonNull AppActivityBaseSaveBinding toolbar) {
    this.rootView = rootView;
    this.autoSwitch = autoSwitch;
    this.autoTrackingCarView = autoTrackingCarView;
    this.fastHRCardView = fastHRCardView;
    this.fastHRTextView = fastHRTextView;
    this.suggestedTextView = suggestedTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflate call and done afterwards with addView, so bind runs on
    // the same root whether or not it was attached.
    View root = inflater.inflate(R.layout.activity_heart_rate_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateAlertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the last looked-up id.
    int id;
    missingId: {
      // For example, with autoSwitch present but both cards absent, the block breaks at
      // autoTrackingCarView, so only that name appears in the exception.
      id = R.id.autoSwitch;
      SwitchCompat autoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitch == null) {
        break missingId;
      }

      id = R.id.autoTrackingCarView;
      CardView autoTrackingCarView = ViewBindings.findChildViewById(rootView, id);
      if (autoTrackingCarView == null) {
        break missingId;
      }

      id = R.id.fastHRCardView;
      CardView fastHRCardView = ViewBindings.findChildViewById(rootView, id);
      if (fastHRCardView == null) {
        break missingId;
      }

      id = R.id.fastHRTextView;
      AppCompatTextView fastHRTextView = ViewBindings.findChildViewById(rootView, id);
      if (fastHRTextView == null) {
        break missingId;
      }

      id = R.id.suggestedTextView;
      AppCompatTextView suggestedTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestedTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the toolbar is an included layout; it is turned into its
      // binding only when present.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      AppActivityBaseSaveBinding binding_toolbar;
      if (toolbar != null) {
        binding_toolbar = AppActivityBaseSaveBinding.bind(toolbar);
      }
      else {
        break missingId;
      }

      return new ActivityHeartRateAlertBinding((ConstraintLayout) rootView, autoSwitch,
          autoTrackingCarView, fastHRCardView, fastHRTextView, suggestedTextView, binding_toolbar);
    }
    // getResourceName maps the int id to its package:type/entry string for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
