/*
 * Holds typed references to the views of the about_activity layout: a ConstraintLayout root, a
 * CardView, and an included toolbar exposed as its own AppActivityBaseBackBinding. Both inflate
 * overloads end in bind, which looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package sun.umeox.setting.databinding;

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
import sun.umeox.setting.R;

public final class AboutActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppActivityBaseBackBinding aboutToolbar;

  @NonNull
  public final CardView qrCard;

  private AboutActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppActivityBaseBackBinding aboutToolbar, @NonNull CardView qrCard) {
    this.rootView = rootView;
    this.aboutToolbar = aboutToolbar;
    this.qrCard = qrCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater; attaching is done by addView below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the code after the block turns into a resource name.
    missingId: {
      id = R.id.aboutToolbar;
      View aboutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its root view is bound again into its own binding
      // object.
      AppActivityBaseBackBinding binding_aboutToolbar = AppActivityBaseBackBinding.bind(aboutToolbar);

      id = R.id.qrCard;
      CardView qrCard = ViewBindings.findChildViewById(rootView, id);
      if (qrCard == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type fails here with
      // a ClassCastException.
      return new AboutActivityBinding((ConstraintLayout) rootView, binding_aboutToolbar, qrCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
