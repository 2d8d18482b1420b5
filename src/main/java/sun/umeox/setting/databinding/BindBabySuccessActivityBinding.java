/*
 * Binds the bind_baby_success_activity layout: its root ConstraintLayout, two text views, a card
 * view and a button. Callers reach bind either directly with an already inflated view or through
 * the inflate overloads. bind collects the four children before the private constructor stores
 * them in public final fields. No view is looked up again after that.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.setting.R;

public final class BindBabySuccessActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView enterTextview;

  @NonNull
  public final CardView nextCardView;

  @NonNull
  public final AppCompatButton nextStepButton;

  @NonNull
  public final AppCompatTextView successfullyTextview;

  private BindBabySuccessActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView enterTextview, @NonNull CardView nextCardView,
      @NonNull AppCompatButton nextStepButton,
      @NonNull AppCompatTextView successfullyTextview) {
    this.rootView = rootView;
    this.enterTextview = enterTextview;
    this.nextCardView = nextCardView;
    this.nextStepButton = nextStepButton;
    this.successfullyTextview = successfullyTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindBabySuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindBabySuccessActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent, when given, still supplies layout parameters. The
    // one-argument inflate passes a null parent, so the root then gets no layout parameters from a
    // parent.
    View root = inflater.inflate(R.layout.bind_baby_success_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindBabySuccessActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the exception.
    int id;
    // Each lookup writes its id before searching, so when a break leaves the block, id holds the
    // view that was not found. For example, a layout lacking nextStepButton reports that id even
    // though enterTextview and nextCardView were found.
    missingId: {
      id = R.id.enterTextview;
      AppCompatTextView enterTextview = ViewBindings.findChildViewById(rootView, id);
      if (enterTextview == null) {
        break missingId;
      }

      id = R.id.nextCardView;
      CardView nextCardView = ViewBindings.findChildViewById(rootView, id);
      if (nextCardView == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      AppCompatButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.successfullyTextview;
      AppCompatTextView successfullyTextview = ViewBindings.findChildViewById(rootView, id);
      if (successfullyTextview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException after all four children were found.
      return new BindBabySuccessActivityBinding((ConstraintLayout) rootView, enterTextview,
          nextCardView, nextStepButton, successfullyTextview);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // id/nextStepButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
