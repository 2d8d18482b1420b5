/*
 * Wraps the welcome layout and exposes five required child views as final fields, two of them
 * ConstraintLayout containers distinct from the root. The toolbar is held as a nested binding.
 * inflate produces the view tree and delegates to bind, which resolves all five children before
 * the private constructor runs.
 */
package sun.umeox.welcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.welcome.R;

public final class MimoWelcomeActvityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView phoneCardView;

  @NonNull
  public final ConstraintLayout phoneLayout;

  /**
   * A binding over the toolbar subtree, not a view; the toolbar's own children are reached through
   * it.
   */
  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  @NonNull
  public final CardView watchCardView;

  @NonNull
  public final ConstraintLayout watchLayout;

  private MimoWelcomeActvityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView phoneCardView, @NonNull ConstraintLayout phoneLayout,
      @NonNull AppActivityBaseBackBinding toolbar, @NonNull CardView watchCardView,
      @NonNull ConstraintLayout watchLayout) {
    this.rootView = rootView;
    this.phoneCardView = phoneCardView;
    this.phoneLayout = phoneLayout;
    this.toolbar = toolbar;
    this.watchCardView = watchCardView;
    this.watchLayout = watchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MimoWelcomeActvityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MimoWelcomeActvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout parameters. The manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mimo_welcome_actvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MimoWelcomeActvityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // The first missing view leaves id set to its identifier and skips the return. For example, if
    // only watchLayout is absent, four lookups succeed and the message names the watchLayout
    // resource.
    missingId: {
      id = R.id.phoneCardView;
      CardView phoneCardView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCardView == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind performs its own lookups and can throw before watchCardView and
      // watchLayout are checked.
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      id = R.id.watchCardView;
      CardView watchCardView = ViewBindings.findChildViewById(rootView, id);
      if (watchCardView == null) {
        break missingId;
      }

      id = R.id.watchLayout;
      ConstraintLayout watchLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even after every
      // lookup succeeds.
      return new MimoWelcomeActvityBinding((ConstraintLayout) rootView, phoneCardView, phoneLayout,
          binding_toolbar, watchCardView, watchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
