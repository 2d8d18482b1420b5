/*
 * Gives typed access to the mimo_scan_activity layout: a camera SurfaceView, a
 * WelcomeViewfinderView, cards, labels, an image, a manual-input button and an included toolbar.
 * Each inflate overload inflates the layout and forwards its root to bind. bind looks up ten
 * children by ID in a fixed order, wraps the toolbar in an AppActivityBaseBackBinding, and builds
 * the instance only when all are present. Otherwise it throws a NullPointerException naming the
 * first absent ID.
 */
package com.google.zxing.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.R;
import com.google.zxing.view.WelcomeViewfinderView;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;

public final class MimoScanActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton manualInput;

  @NonNull
  public final CardView manualInputCardViw;

  @NonNull
  public final AppCompatTextView orTextview;

  @NonNull
  public final AppCompatTextView scanBottomTextView;

  @NonNull
  public final CardView scanCardView;

  /**
   * Bound from the scanner_view ID, the same ID ActivityScannerBinding resolves for its surface.
   */
  @NonNull
  public final SurfaceView scannerView;

  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  @NonNull
  public final AppCompatImageView topImage;

  /**
   * Typed as WelcomeViewfinderView, while ActivityScannerBinding binds the same viewfinder_content
   * ID as a ViewfinderView. The class each binding casts to must match the view its own layout
   * puts behind that ID.
   */
  @NonNull
  public final WelcomeViewfinderView viewfinderContent;

  @NonNull
  public final CardView watchCardView;

  private MimoScanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton manualInput, @NonNull CardView manualInputCardViw,
      @NonNull AppCompatTextView orTextview, @NonNull AppCompatTextView scanBottomTextView,
      @NonNull CardView scanCardView, @NonNull SurfaceView scannerView,
      @NonNull AppActivityBaseBackBinding toolbar, @NonNull AppCompatImageView topImage,
      @NonNull WelcomeViewfinderView viewfinderContent, @NonNull CardView watchCardView) {
    this.rootView = rootView;
    this.manualInput = manualInput;
    this.manualInputCardViw = manualInputCardViw;
    this.orTextview = orTextview;
    this.scanBottomTextView = scanBottomTextView;
    this.scanCardView = scanCardView;
    this.scannerView = scannerView;
    this.toolbar = toolbar;
    this.topImage = topImage;
    this.viewfinderContent = viewfinderContent;
    this.watchCardView = watchCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MimoScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MimoScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and attaching afterwards keeps the returned
    // view the layout root that bind needs. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.mimo_scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MimoScanActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.manualInput;
      AppCompatButton manualInput = ViewBindings.findChildViewById(rootView, id);
      if (manualInput == null) {
        break missingId;
      }

      id = R.id.manualInputCardViw;
      CardView manualInputCardViw = ViewBindings.findChildViewById(rootView, id);
      if (manualInputCardViw == null) {
        break missingId;
      }

      id = R.id.orTextview;
      AppCompatTextView orTextview = ViewBindings.findChildViewById(rootView, id);
      if (orTextview == null) {
        break missingId;
      }

      id = R.id.scanBottomTextView;
      AppCompatTextView scanBottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanBottomTextView == null) {
        break missingId;
      }

      id = R.id.scanCardView;
      CardView scanCardView = ViewBindings.findChildViewById(rootView, id);
      if (scanCardView == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      SurfaceView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because the included layout's binding is stored, not this view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If the nested bind fails, its exception is thrown before topImage, viewfinder_content and
      // watchCardView are looked up.
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      id = R.id.topImage;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.viewfinder_content;
      // The found view is cast to WelcomeViewfinderView on assignment, so a view of another class
      // with this ID throws ClassCastException.
      WelcomeViewfinderView viewfinderContent = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderContent == null) {
        break missingId;
      }

      id = R.id.watchCardView;
      CardView watchCardView = ViewBindings.findChildViewById(rootView, id);
      if (watchCardView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root fails with ClassCastException.
      return new MimoScanActivityBinding((ConstraintLayout) rootView, manualInput,
          manualInputCardViw, orTextview, scanBottomTextView, scanCardView, scannerView,
          binding_toolbar, topImage, viewfinderContent, watchCardView);
    }
    // id still names the failed lookup, because each step sets it right before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
