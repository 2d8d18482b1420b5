/*
 * Binds the views of the add_device_activity layout (a text view, a button, an image and an
 * included toolbar) to public final fields, so callers can use them without repeated lookups. Both
 * inflate overloads end in bind. bind finds each required child by id, wraps the included toolbar
 * in its own binding and builds the object through the private constructor. If any required child
 * is absent, bind throws a NullPointerException naming the first one missing, so every field of a
 * built instance is non-null.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.setting.R;

public final class AddDeviceActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addKnow;

  @NonNull
  public final AppActivityBaseBackBinding addToolbar;

  @NonNull
  public final AppCompatButton confirm;

  @NonNull
  public final AppCompatImageView pic;

  private AddDeviceActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addKnow, @NonNull AppActivityBaseBackBinding addToolbar,
      @NonNull AppCompatButton confirm, @NonNull AppCompatImageView pic) {
    this.rootView = rootView;
    this.addKnow = addKnow;
    this.addToolbar = addToolbar;
    this.confirm = confirm;
    this.pic = pic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root and not the parent.
    // The parent still supplies layout params, and attaching is done by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_device_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the child that was not found. For
    // example, with confirm absent, id is R.id.confirm when control leaves the block.
    missingId: {
      id = R.id.addKnow;
      AppCompatTextView addKnow = ViewBindings.findChildViewById(rootView, id);
      if (addKnow == null) {
        break missingId;
      }

      id = R.id.addToolbar;
      View addToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addToolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_addToolbar = AppActivityBaseBackBinding.bind(addToolbar);

      id = R.id.confirm;
      AppCompatButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.pic;
      AppCompatImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      return new AddDeviceActivityBinding((ConstraintLayout) rootView, addKnow, binding_addToolbar,
          confirm, pic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
