/*
 * Gives typed access to the views of the mimo_manual_input_activity layout: cards, a code entry
 * field, labels, buttons and an image. bind is the single path to an instance, and each inflate
 * overload inflates the layout and forwards its root there. bind resolves thirteen children by ID
 * in a fixed order, wraps the toolbar child in an AppActivityBaseBackBinding, and calls the
 * private constructor only once all are found. Only the first missing ID in that order is
 * reported, in a NullPointerException; later ones are not checked.
 */
package com.google.zxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.zxing.R;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;

/**
 * All fields are final and assigned only by the private constructor, so outside code gets
 * instances only from inflate or bind.
 */
public final class MimoManualInputActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView continueCardView;

  @NonNull
  public final ConstraintLayout editTextLayout;

  @NonNull
  public final AppCompatEditText enterEditText;

  @NonNull
  public final AppCompatTextView enterTextview;

  @NonNull
  public final AppCompatButton inputCodeBind;

  @NonNull
  public final AppCompatTextView lookTextview;

  @NonNull
  public final AppCompatTextView orTextview;

  @NonNull
  public final AppCompatTextView pairByTextview;

  /**
   * Binding for an included toolbar layout, typed by the binding class from the sun.brasavel.base
   * package rather than as a plain view.
   */
  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final CardView tryQrCardView;

  @NonNull
  public final AppCompatButton tryQrCode;

  @NonNull
  public final CardView watchCardView;

  private MimoManualInputActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView continueCardView, @NonNull ConstraintLayout editTextLayout,
      @NonNull AppCompatEditText enterEditText, @NonNull AppCompatTextView enterTextview,
      @NonNull AppCompatButton inputCodeBind, @NonNull AppCompatTextView lookTextview,
      @NonNull AppCompatTextView orTextview, @NonNull AppCompatTextView pairByTextview,
      @NonNull AppActivityBaseBackBinding toolbar, @NonNull AppCompatImageView topImage,
      @NonNull CardView tryQrCardView, @NonNull AppCompatButton tryQrCode,
      @NonNull CardView watchCardView) {
    this.rootView = rootView;
    this.continueCardView = continueCardView;
    this.editTextLayout = editTextLayout;
    this.enterEditText = enterEditText;
    this.enterTextview = enterTextview;
    this.inputCodeBind = inputCodeBind;
    this.lookTextview = lookTextview;
    this.orTextview = orTextview;
    this.pairByTextview = pairByTextview;
    this.toolbar = toolbar;
    this.topImage = topImage;
    this.tryQrCardView = tryQrCardView;
    this.tryQrCode = tryQrCode;
    this.watchCardView = watchCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MimoManualInputActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MimoManualInputActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout parameters. Attaching separately keeps the
    // returned view the layout root that bind expects, and a true attachToParent requires a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.mimo_manual_input_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MimoManualInputActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.continueCardView;
      CardView continueCardView = ViewBindings.findChildViewById(rootView, id);
      if (continueCardView == null) {
        break missingId;
      }

      id = R.id.editTextLayout;
      ConstraintLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.enterEditText;
      // The variable's type sets the cast on the found view, so a view with this ID of another
      // class fails with ClassCastException rather than the missing-view error.
      AppCompatEditText enterEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterEditText == null) {
        break missingId;
      }

      id = R.id.enterTextview;
      AppCompatTextView enterTextview = ViewBindings.findChildViewById(rootView, id);
      if (enterTextview == null) {
        break missingId;
      }

      id = R.id.inputCodeBind;
      AppCompatButton inputCodeBind = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeBind == null) {
        break missingId;
      }

      id = R.id.lookTextview;
      AppCompatTextView lookTextview = ViewBindings.findChildViewById(rootView, id);
      if (lookTextview == null) {
        break missingId;
      }

      id = R.id.orTextview;
      AppCompatTextView orTextview = ViewBindings.findChildViewById(rootView, id);
      if (orTextview == null) {
        break missingId;
      }

      id = R.id.pairByTextview;
      AppCompatTextView pairByTextview = ViewBindings.findChildViewById(rootView, id);
      if (pairByTextview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is handed to the included layout's own bind rather than
      // stored directly.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind runs before topImage and the later IDs are checked, so any failure inside
      // it surfaces first.
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      id = R.id.topImage;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tryQrCardView;
      CardView tryQrCardView = ViewBindings.findChildViewById(rootView, id);
      if (tryQrCardView == null) {
        break missingId;
      }

      id = R.id.tryQrCode;
      AppCompatButton tryQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tryQrCode == null) {
        break missingId;
      }

      id = R.id.watchCardView;
      CardView watchCardView = ViewBindings.findChildViewById(rootView, id);
      if (watchCardView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. binding_toolbar, not the raw toolbar
      // view, is what gets stored.
      return new MimoManualInputActivityBinding((ConstraintLayout) rootView, continueCardView,
          editTextLayout, enterEditText, enterTextview, inputCodeBind, lookTextview, orTextview,
          pairByTextview, binding_toolbar, topImage, tryQrCardView, tryQrCode, watchCardView);
    }
    // id holds the ID of the failed lookup, since each step sets it just before searching.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
