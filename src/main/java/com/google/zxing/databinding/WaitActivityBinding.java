/*
 * Connects the wait_activity layout to typed view references: inflate builds the view tree, then
 * bind finds each required child by id and passes them all to the private constructor. Callers get
 * one object whose fields are already resolved. Lookups run in a fixed order and stop at the first
 * missing view, which is reported as a NullPointerException naming that id. The toolbar child is
 * wrapped in its own AppActivityBaseBackBinding rather than kept as a raw view.
 */
package com.google.zxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.R;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;

public final class WaitActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ifTextView;

  @NonNull
  public final AppCompatTextView supportTextView;

  @NonNull
  public final ConstraintLayout timerLayout;

  @NonNull
  public final AppCompatTextView timerTextView;

  /**
   * Holds a nested binding for the included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatImageView waitImageView;

  @NonNull
  public final CardView watchCardView;

  @NonNull
  public final AppCompatTextView weTextView;

  /**
   * Private, so instances come only from bind, after every view has been found to be non-null.
   */
  private WaitActivityBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView ifTextView,
      @NonNull AppCompatTextView supportTextView, @NonNull ConstraintLayout timerLayout,
      @NonNull AppCompatTextView timerTextView, @NonNull AppActivityBaseBackBinding toolbar,
      @NonNull AppCompatImageView topImage, @NonNull AppCompatImageView waitImageView,
      @NonNull CardView watchCardView, @NonNull AppCompatTextView weTextView) {
    this.rootView = rootView;
    this.ifTextView = ifTextView;
    this.supportTextView = supportTextView;
    this.timerLayout = timerLayout;
    this.timerTextView = timerTextView;
    this.toolbar = toolbar;
    this.topImage = topImage;
    this.waitImageView = waitImageView;
    this.watchCardView = watchCardView;
    this.weTextView = weTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.wait_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any missing view breaks out of this block, skipping the return, so control reaches the
    // exception code with id still holding the failed lookup.
    missingId: {
      id = R.id.ifTextView;
      AppCompatTextView ifTextView = ViewBindings.findChildViewById(rootView, id);
      if (ifTextView == null) {
        break missingId;
      }

      id = R.id.supportTextView;
      AppCompatTextView supportTextView = ViewBindings.findChildViewById(rootView, id);
      if (supportTextView == null) {
        break missingId;
      }

      id = R.id.timerLayout;
      ConstraintLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      AppCompatTextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because its children are resolved by the nested binding on the
      // next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A missing view inside the toolbar layout makes this nested bind fail on its own.
      AppActivityBaseBackBinding bindingToolbar = AppActivityBaseBackBinding.bind(toolbar);

      id = R.id.topImage;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.waitImageView;
      AppCompatImageView waitImageView = ViewBindings.findChildViewById(rootView, id);
      if (waitImageView == null) {
        break missingId;
      }

      id = R.id.watchCardView;
      CardView watchCardView = ViewBindings.findChildViewById(rootView, id);
      if (watchCardView == null) {
        break missingId;
      }

      id = R.id.weTextView;
      AppCompatTextView weTextView = ViewBindings.findChildViewById(rootView, id);
      if (weTextView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new WaitActivityBinding((ConstraintLayout) rootView, ifTextView, supportTextView,
          timerLayout, timerTextView, bindingToolbar, topImage, waitImageView, watchCardView,
          weTextView);
    }
    // Turns the numeric id into its resource name, such as the entry for weTextView, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
