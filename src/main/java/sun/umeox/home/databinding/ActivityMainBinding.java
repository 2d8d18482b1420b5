/*
 * Binds the main screen's layout. Its ConstraintLayout root holds a bottom navigation bar, a
 * Banner, a ViewPager2, three image views and an included header toolbar. inflate loads
 * R.layout.activity_main and delegates to bind. bind resolves each child by id in a fixed order
 * and either builds the binding or throws with the resource name of the first missing id. getRoot
 * returns that root for the caller to place; all other members are final fields set once in the
 * private constructor.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import sun.brasavel.base.databinding.AppActivityBaseHeadBinding;
import com.youth.banner.Banner;
import sun.umeox.home.R;

public final class ActivityMainBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is camelCase, but bind looks it up as R.id.bottom_navigation. An error about
   * this view therefore shows bottom_navigation.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Banner mainBanner;

  /**
   * Held as an AppActivityBaseHeadBinding rather than a view, so the header's child views are
   * reached through that nested binding.
   */
  @NonNull
  public final AppActivityBaseHeadBinding mainToolBar;

  @NonNull
  public final AppCompatImageView newMessage;

  @NonNull
  public final AppCompatImageView open;

  @NonNull
  public final AppCompatImageView ptt;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The three AppCompatImageView parameters sit next to each other. newMessage, open and ptt must
   * be passed in exactly this order to land in the right fields, because a swap still compiles.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull Banner mainBanner,
      @NonNull AppActivityBaseHeadBinding mainToolBar, @NonNull AppCompatImageView newMessage,
      @NonNull AppCompatImageView open, @NonNull AppCompatImageView ptt,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainBanner = mainBanner;
    this.mainToolBar = mainToolBar;
    this.newMessage = newMessage;
    this.open = open;
    this.ptt = ptt;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot set to false, so the layout's own root is returned and parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand and needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by id.
    int id;
    // id is updated before every lookup, so a break reports the earliest missing view. If both ptt
    // and viewPager were absent, ptt would be named, since it is checked first.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.mainBanner;
      Banner mainBanner = ViewBindings.findChildViewById(rootView, id);
      if (mainBanner == null) {
        break missingId;
      }

      id = R.id.mainToolBar;
      View mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }
      // The header is bound before newMessage, open, ptt and viewPager are looked up. An exception
      // from this call therefore surfaces before any of their absences would be reported.
      AppActivityBaseHeadBinding binding_mainToolBar = AppActivityBaseHeadBinding.bind(mainToolBar);

      id = R.id.newMessage;
      AppCompatImageView newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.open;
      AppCompatImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.ptt;
      AppCompatImageView ptt = ViewBindings.findChildViewById(rootView, id);
      if (ptt == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. rootView must be a ConstraintLayout for this
      // cast, or a ClassCastException is thrown here.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, mainBanner,
          binding_mainToolBar, newMessage, open, ptt, viewPager);
    }
    // Turns the failing id into its resource name for the message. An id unknown to these
    // resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
