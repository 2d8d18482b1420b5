/*
 * Holds typed references to the views of the about_device_code layout, so callers can reach them
 * without their own ID lookups. Each inflate overload inflates that layout and passes the root to
 * bind. bind finds each required child by ID, wraps the toolbar child in a ToolbarScannerBinding
 * and builds the instance through the private constructor. If a child is absent, bind throws a
 * NullPointerException naming the first ID it could not find, so any instance it returns has every
 * field set.
 */
package com.google.zxing.databinding;

import android.view.LayoutInflater;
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

/**
 * Every field is final and set only in the private constructor, so a binding never changes which
 * views it points at.
 */
public final class AboutDeviceCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bindCode;

  @NonNull
  public final AppCompatImageView bindCodeImage;

  @NonNull
  public final AppCompatTextView bindTitle;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatTextView imei;

  @NonNull
  public final AppCompatTextView imeiTitle;

  @NonNull
  public final CardView scanCard;

  /**
   * Nested binding for the toolbar child; its buttons and title are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final ToolbarScannerBinding toolbar;

  private AboutDeviceCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bindCode, @NonNull AppCompatImageView bindCodeImage,
      @NonNull AppCompatTextView bindTitle, @NonNull AppCompatButton confirm,
      @NonNull AppCompatTextView imei, @NonNull AppCompatTextView imeiTitle,
      @NonNull CardView scanCard, @NonNull ToolbarScannerBinding toolbar) {
    this.rootView = rootView;
    this.bindCode = bindCode;
    this.bindCodeImage = bindCodeImage;
    this.bindTitle = bindTitle;
    this.confirm = confirm;
    this.imei = imei;
    this.imeiTitle = imeiTitle;
    this.scanCard = scanCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutDeviceCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutDeviceCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // parameters from it while still returning the layout's own root, which bind needs. Attaching
    // is then done by hand, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.about_device_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutDeviceCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bindCode;
      AppCompatTextView bindCode = ViewBindings.findChildViewById(rootView, id);
      if (bindCode == null) {
        break missingId;
      }

      id = R.id.bindCodeImage;
      AppCompatImageView bindCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (bindCodeImage == null) {
        break missingId;
      }

      id = R.id.bindTitle;
      AppCompatTextView bindTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindTitle == null) {
        break missingId;
      }

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.imei;
      AppCompatTextView imei = ViewBindings.findChildViewById(rootView, id);
      if (imei == null) {
        break missingId;
      }

      id = R.id.imeiTitle;
      AppCompatTextView imeiTitle = ViewBindings.findChildViewById(rootView, id);
      if (imeiTitle == null) {
        break missingId;
      }

      id = R.id.scanCard;
      CardView scanCard = ViewBindings.findChildViewById(rootView, id);
      if (scanCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the toolbar here throws ToolbarScannerBinding's own missing-view exception if one
      // of its children is absent, before the outer instance is built.
      ToolbarScannerBinding binding_toolbar = ToolbarScannerBinding.bind(toolbar);

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new AboutDeviceCodeBinding((ConstraintLayout) rootView, bindCode, bindCodeImage,
          bindTitle, confirm, imei, imeiTitle, scanCard, binding_toolbar);
    }
    // id still holds the ID whose lookup failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
