/*
 * Inflates the item_existing_account_acticity layout and exposes its root and four required
 * children as final fields. Both inflate overloads end in bind, which finds each child by resource
 * ID and fails at once if any is absent, so a built instance never holds a null view.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.umeox.setting.R;

public final class ItemExistingAccountActicityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView goProfile;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final View view;

  private ItemExistingAccountActicityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull AppCompatImageView goProfile,
      @NonNull AppCompatTextView name, @NonNull View view) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.goProfile = goProfile;
    this.name = name;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExistingAccountActicityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExistingAccountActicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent is passed only so the root gets layout params from it,
    // and attaching is done by hand below. With attachToParent true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_existing_account_acticity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExistingAccountActicityBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource ID for the error message.
    int id;
    // Lookups run in field order and the first null breaks out of this block to the throw, so only
    // one missing ID is reported: if avatar and goProfile exist but name does not, id holds
    // R.id.name.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.goProfile;
      AppCompatImageView goProfile = ViewBindings.findChildViewById(rootView, id);
      if (goProfile == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root throws ClassCastException
      // here.
      return new ItemExistingAccountActicityBinding((ConstraintLayout) rootView, avatar, goProfile,
          name, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
