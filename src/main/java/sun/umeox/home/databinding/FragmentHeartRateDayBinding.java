/*
 * Wraps the view tree of fragment_heart_rate_day and holds seven typed child views: three text
 * views, two image views, a FrameLayout and a LinearLayout. inflate inflates the layout and passes
 * the root to bind. bind resolves the views by id in declaration order and returns only when all
 * of them are present. The first absent view ends the search and is reported by resource name in a
 * NullPointerException, and views after it are never looked up.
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

public final class FragmentHeartRateDayBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to that type before storing it.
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
  public final AppCompatTextView dateTv;

  @NonNull
  public final AppCompatTextView heartRateTv;

  @NonNull
  public final AppCompatImageView nextDateBtn;

  @NonNull
  public final AppCompatImageView previousDateBtn;

  /**
   * Private, so bind is the only way to get an instance, and every public field is set once here
   * and never reassigned.
   */
  private FragmentHeartRateDayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView averageHeartRateTv, @NonNull FrameLayout charViewLt,
      @NonNull LinearLayout dateLt, @NonNull AppCompatTextView dateTv,
      @NonNull AppCompatTextView heartRateTv, @NonNull AppCompatImageView nextDateBtn,
      @NonNull AppCompatImageView previousDateBtn) {
    this.rootView = rootView;
    this.averageHeartRateTv = averageHeartRateTv;
    this.charViewLt = charViewLt;
    this.dateLt = dateLt;
    this.dateTv = dateTv;
    this.heartRateTv = heartRateTv;
    this.nextDateBtn = nextDateBtn;
    this.previousDateBtn = previousDateBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartRateDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartRateDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only contributes layout params, and the explicit addView
    // below does the attaching. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_heart_rate_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartRateDayBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the failure path can name it.
    int id;
    // Lookups run in the order below, so when several views are absent the message names the
    // earliest one. For example, if both char_view_lt and date_tv are missing, it reports
    // char_view_lt, which is checked second.
    missingId: {
      id = R.id.average_heart_rate_tv;
      AppCompatTextView averageHeartRateTv = ViewBindings.findChildViewById(rootView, id);
      if (averageHeartRateTv == null) {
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

      id = R.id.date_tv;
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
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

      // Reached only after all seven lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentHeartRateDayBinding((RelativeLayout) rootView, averageHeartRateTv,
          charViewLt, dateLt, dateTv, heartRateTv, nextDateBtn, previousDateBtn);
    }
    // getResourceName turns the last id assigned before the break into its full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
