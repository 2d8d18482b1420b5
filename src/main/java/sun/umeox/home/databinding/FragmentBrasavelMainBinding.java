/*
 * Wraps the view tree of the fragment_brasavel_main layout and gives typed references to its
 * bottom navigation, banner, scroll view, toolbar include, three image views and pager. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or pass
 * an already inflated root straight to bind. bind looks up each child by id in a fixed order. It
 * builds the binding only when every lookup succeeds, and otherwise throws naming the first id it
 * could not find, so a returned binding never holds a null view.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import sun.brasavel.base.databinding.AppActivityBaseHeadBinding;
import com.youth.banner.Banner;
import sun.umeox.home.R;

/**
 * Binds fragment_brasavel_main; all nine views are required, and mainToolBar is exposed as a nested
 * binding of an included layout rather than as a raw view.
 */
public final class FragmentBrasavelMainBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind also stores this same object in mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Banner mainBanner;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final NestedScrollView mainNestedScrollView;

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
   * Private so that instances come only from bind, which has already checked every view argument
   * for null.
   */
  private FragmentBrasavelMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull Banner mainBanner,
      @NonNull ConstraintLayout mainLayout, @NonNull NestedScrollView mainNestedScrollView,
      @NonNull AppActivityBaseHeadBinding mainToolBar, @NonNull AppCompatImageView newMessage,
      @NonNull AppCompatImageView open, @NonNull AppCompatImageView ptt,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainBanner = mainBanner;
    this.mainLayout = mainLayout;
    this.mainNestedScrollView = mainNestedScrollView;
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
  public static FragmentBrasavelMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrasavelMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_brasavel_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrasavelMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, so the
    // code after the block can name it; falling through to the return means all lookups succeeded.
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

      // The root itself is this view, so it is taken by a cast rather than a child lookup and
      // cannot send control to the missing-id path; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.mainNestedScrollView;
      NestedScrollView mainNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainNestedScrollView == null) {
        break missingId;
      }

      id = R.id.mainToolBar;
      View mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }
      // The found view is wrapped in the include's own binding, so callers reach the toolbar's
      // children through mainToolBar rather than through a plain View.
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

      return new FragmentBrasavelMainBinding((ConstraintLayout) rootView, bottomNavigation, mainBanner,
          mainLayout, mainNestedScrollView, binding_mainToolBar, newMessage, open, ptt, viewPager);
    }
    // Example: if viewPager is absent, every earlier lookup passed, id still equals
    // R.id.viewPager, and the message ends with that id's full resource name. Only the first
    // missing id in lookup order is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
