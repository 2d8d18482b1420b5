/*
 * Wraps the view tree of fragment_heart_rate_month and holds eight typed child views: four text
 * views, two image views, a FrameLayout and a LinearLayout. Unlike the day layout, it has separate
 * start and end date texts instead of one date text. inflate inflates the layout and hands the
 * root to bind. bind checks each view in declaration order and builds the binding only when all
 * eight exist. Otherwise it throws a NullPointerException naming the first view not found.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.home.R;

public final class FragmentHeartRateMonthBinding implements ViewBinding {
  /**
   * RelativeLayout matches the cast bind applies to the inflated root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView averageHeartRateTv;

  @NonNull
  public final FrameLayout charViewLt;

  @NonNull
  public final LinearLayout dateLt;

  @NonNull
  public final AppCompatTextView endDateTv;

  @NonNull
  public final AppCompatTextView heartRateTv;

  @NonNull
  public final AppCompatImageView nextDateBtn;

  @NonNull
  public final AppCompatImageView previousDateBtn;

  @NonNull
  public final AppCompatTextView startDateTv;

  /**
   * Private, so instances come only from bind, which never passes a null view. Each field is
   * assigned exactly once here.
   */
  private FragmentHeartRateMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView averageHeartRateTv, @NonNull FrameLayout charViewLt,
      @NonNull LinearLayout dateLt, @NonNull AppCompatTextView endDateTv,
      @NonNull AppCompatTextView heartRateTv, @NonNull AppCompatImageView nextDateBtn,
      @NonNull AppCompatImageView previousDateBtn, @NonNull AppCompatTextView startDateTv) {
    this.rootView = rootView;
    this.averageHeartRateTv = averageHeartRateTv;
    this.charViewLt = charViewLt;
    this.dateLt = dateLt;
    this.endDateTv = endDateTv;
    this.heartRateTv = heartRateTv;
    this.nextDateBtn = nextDateBtn;
    this.previousDateBtn = previousDateBtn;
    this.startDateTv = startDateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only supplies layout params, and the addView below attaches the
    // view when asked. In that case parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_heart_rate_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateMonthBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name it.
    int id;
    // The order of the checks decides which id is reported. If end_date_tv and start_date_tv are
    // both absent, the message names end_date_tv, because it is checked fourth and start_date_tv
    // last.
    missingId: {
      id = R.id.average_heart_rate_tv;
      AppCompatTextView averageHeartRateTv = ViewBindings.findChildViewById(rootView, id);
      if (averageHeartRateTv == null) {
        // break leaves the block without reaching the return, so execution falls through to the
        // throw with id naming this view.
        break missingId;
      }

      id = R.id.char_view_lt;
      FrameLayout charViewLt = ViewBindings.findChildViewById(rootView, id);
      if (charViewLt == null) {
        break missingId;
      }

      id = R.id.date_lt;
      LinearLayout dateLt = ViewBindings.findChildViewById(rootView, id);
      if (dateLt == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      AppCompatTextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.heart_rate_tv;
      AppCompatTextView heartRateTv = ViewBindings.findChildViewById(rootView, id);
      if (heartRateTv == null) {
        break missingId;
      }

      id = R.id.next_date_btn;
      AppCompatImageView nextDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextDateBtn == null) {
        break missingId;
      }

      id = R.id.previous_date_btn;
      AppCompatImageView previousDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousDateBtn == null) {
        break missingId;
      }

      id = R.id.start_date_tv;
      AppCompatTextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. A root of a type other than RelativeLayout still
      // fails here, with ClassCastException.
      return new FragmentHeartRateMonthBinding((RelativeLayout) rootView, averageHeartRateTv,
          charViewLt, dateLt, endDateTv, heartRateTv, nextDateBtn, previousDateBtn, startDateTv);
    }
    // Converts the id of the failed lookup into its package:type/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
