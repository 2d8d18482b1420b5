/*
 * Binds the heart-detail screen: an included title header, three tab views, a LinearLayout and a
 * ViewPager2. inflate loads the layout and passes its root to bind, which resolves each child by
 * id, wraps the header in CommonHeaderTitleBinding, and builds the object through the private
 * constructor, or throws naming the first missing id.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import sun.umeox.base.databinding.CommonHeaderTitleBinding;
import sun.umeox.home.R;
import sun.umeox.home.ui.widget.TabView;

public final class ActivityHeartDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the header's own binding, not as a view, so its children are reached through it.
   */
  @NonNull
  public final CommonHeaderTitleBinding headerLt;

  @NonNull
  public final TabView tabDay;

  /**
   * A LinearLayout looked up alongside the three TabView fields; bind checks it between tabDay and
   * tabMonth.
   */
  @NonNull
  public final LinearLayout tabLt;

  @NonNull
  public final TabView tabMonth;

  @NonNull
  public final TabView tabWeek;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityHeartDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CommonHeaderTitleBinding headerLt, @NonNull TabView tabDay,
      @NonNull LinearLayout tabLt, @NonNull TabView tabMonth, @NonNull TabView tabWeek,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.headerLt = headerLt;
    this.tabDay = tabDay;
    this.tabLt = tabLt;
    this.tabMonth = tabMonth;
    this.tabWeek = tabWeek;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root joins parent through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_heart_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the last looked-up id.
    int id;
    missingId: {
      // The header is checked first, so a layout missing it fails here before any tab is looked
      // up.
      id = R.id.header_lt;
      View headerLt = ViewBindings.findChildViewById(rootView, id);
      CommonHeaderTitleBinding binding_headerLt;
      if (headerLt != null) {
        binding_headerLt = CommonHeaderTitleBinding.bind(headerLt);
      }
      else {
        break missingId;
      }

      // Lookups follow the id order tab_day, tab_lt, tab_month, tab_week, viewpager; the first
      // absent one is the id named in the exception.
      id = R.id.tab_day;
      TabView tabDay = ViewBindings.findChildViewById(rootView, id);
      if (tabDay == null) {
        break missingId;
      }

      id = R.id.tab_lt;
      LinearLayout tabLt = ViewBindings.findChildViewById(rootView, id);
      if (tabLt == null) {
        break missingId;
      }

      id = R.id.tab_month;
      TabView tabMonth = ViewBindings.findChildViewById(rootView, id);
      if (tabMonth == null) {
        break missingId;
      }

      id = R.id.tab_week;
      TabView tabWeek = ViewBindings.findChildViewById(rootView, id);
      if (tabWeek == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityHeartDetailBinding((LinearLayout) rootView, binding_headerLt, tabDay,
          tabLt, tabMonth, tabWeek, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
