package sun.umeox.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.chat.R;

/**
 * Binds R.layout.main_tab_activity: a title bar (included layout), the tab strip and the pager holding the
 * notifications and chat pages.
 */
public final class MainTabActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppActivityBaseBackBinding mainTabToolbar;

  @NonNull
  public final TabLayout mainTabLayout;

  @NonNull
  public final ViewPager mainTabPager;

  private MainTabActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppActivityBaseBackBinding mainTabToolbar, @NonNull TabLayout mainTabLayout,
      @NonNull ViewPager mainTabPager) {
    this.rootView = rootView;
    this.mainTabToolbar = mainTabToolbar;
    this.mainTabLayout = mainTabLayout;
    this.mainTabPager = mainTabPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_tab_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainTabToolbar;
      View mainTabToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabToolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_mainTabToolbar = AppActivityBaseBackBinding.bind(mainTabToolbar);

      id = R.id.mainTabLayout;
      TabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.mainTabPager;
      ViewPager mainTabPager = ViewBindings.findChildViewById(rootView, id);
      if (mainTabPager == null) {
        break missingId;
      }

      return new MainTabActivityBinding((LinearLayout) rootView, binding_mainTabToolbar,
          mainTabLayout, mainTabPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
