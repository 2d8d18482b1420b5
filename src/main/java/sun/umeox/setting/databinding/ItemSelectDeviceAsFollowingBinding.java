/*
 * Inflates the item_select_device_as_following layout and binds its ConstraintLayout root and four
 * required children, with admin here an image view. inflate hands the tree to bind, which finds
 * each child by resource ID in order and throws naming the first one absent, so no field is ever
 * null.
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

public final class ItemSelectDeviceAsFollowingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView admin;

  @NonNull
  public final ShapeableImageView head;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final View view;

  private ItemSelectDeviceAsFollowingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView admin, @NonNull ShapeableImageView head,
      @NonNull AppCompatTextView name, @NonNull View view) {
    this.rootView = rootView;
    this.admin = admin;
    this.head = head;
    this.name = name;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDeviceAsFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDeviceAsFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_device_as_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDeviceAsFollowingBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource ID for the error message.
    int id;
    // Each null result breaks to the throw after this block; if admin and head are found but name
    // is missing, id holds R.id.name and view is not looked up.
    missingId: {
      id = R.id.admin;
      AppCompatImageView admin = ViewBindings.findChildViewById(rootView, id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.head;
      ShapeableImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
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

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown.
      return new ItemSelectDeviceAsFollowingBinding((ConstraintLayout) rootView, admin, head, name,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message text is the fixed prefix plus the resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
