/*
 * Gives typed access to the views of the welcome_setting_page_activity layout, whose root is a
 * LinearLayout. The views are an indicator container, two buttons, a white toolbar and a
 * ViewPager. bind checks five ids in order, wraps the toolbar in the white back binding as soon as
 * it is found, and throws naming the first missing id.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import sun.brasavel.base.databinding.AppActivityWhiteBaseBackBinding;
import sun.umeox.setting.R;

public final class WelcomeSettingPageActivityBinding implements ViewBinding {
  /**
   * Unlike most screens here, the root is a LinearLayout, so getRoot and bind use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indicatorLiner;

  @NonNull
  public final AppCompatButton nextPageButton;

  @NonNull
  public final AppCompatButton setupLaterButton;

  @NonNull
  public final AppActivityWhiteBaseBackBinding toolbar;

  @NonNull
  public final ViewPager welcomeViewPager;

  private WelcomeSettingPageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indicatorLiner, @NonNull AppCompatButton nextPageButton,
      @NonNull AppCompatButton setupLaterButton, @NonNull AppActivityWhiteBaseBackBinding toolbar,
      @NonNull ViewPager welcomeViewPager) {
    this.rootView = rootView;
    this.indicatorLiner = indicatorLiner;
    this.nextPageButton = nextPageButton;
    this.setupLaterButton = setupLaterButton;
    this.toolbar = toolbar;
    this.welcomeViewPager = welcomeViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSettingPageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSettingPageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's root, not parent. addView
    // then attaches it when asked, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.welcome_setting_page_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSettingPageActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, the id that was being looked up is reported.
    int id;
    missingId: {
      id = R.id.indicatorLiner;
      LinearLayout indicatorLiner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLiner == null) {
        break missingId;
      }

      id = R.id.nextPageButton;
      AppCompatButton nextPageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPageButton == null) {
        break missingId;
      }

      id = R.id.setupLaterButton;
      AppCompatButton setupLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (setupLaterButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound before the pager is looked up, so its binding is built even
      // when the pager turns out to be missing.
      AppActivityWhiteBaseBackBinding binding_toolbar = AppActivityWhiteBaseBackBinding.bind(toolbar);

      id = R.id.welcomeViewPager;
      ViewPager welcomeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (welcomeViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new WelcomeSettingPageActivityBinding((LinearLayout) rootView, indicatorLiner,
          nextPageButton, setupLaterButton, binding_toolbar, welcomeViewPager);
    }
    // For example, with every view present except setupLaterButton, id was last set to that button
    // and the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
