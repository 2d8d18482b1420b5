/*
 * Binds the add_follower_activity layout's two CommonEditText inputs, image, save button and
 * included toolbar to public final fields. bind locates each child by id below the root, wraps the
 * toolbar view in its own binding and builds the instance; inflate only inflates the layout and
 * then calls bind. A missing child raises a NullPointerException naming its id, so no field of a
 * built instance is null.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.brasavel.base.widget.CommonEditText;
import sun.umeox.setting.R;

public final class AddFollowerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEditText email;

  @NonNull
  public final AppActivityBaseBackBinding followerToolbar;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final CommonEditText phone;

  @NonNull
  public final AppCompatButton saveButton;

  /**
   * email and phone share the CommonEditText type, so swapping them here or in the call from bind
   * would compile but bind each field to the other view.
   */
  private AddFollowerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEditText email, @NonNull AppActivityBaseBackBinding followerToolbar,
      @NonNull ShapeableImageView image, @NonNull CommonEditText phone,
      @NonNull AppCompatButton saveButton) {
    this.rootView = rootView;
    this.email = email;
    this.followerToolbar = followerToolbar;
    this.image = image;
    this.phone = phone;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFollowerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFollowerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root. Passing true for attachToParent
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.add_follower_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFollowerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email;
      // findChildViewById returns the declared type through an unchecked generic cast. A view with
      // this id but of another class throws ClassCastException here instead of being reported
      // missing.
      CommonEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.followerToolbar;
      View followerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (followerToolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_followerToolbar = AppActivityBaseBackBinding.bind(followerToolbar);

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.phone;
      CommonEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new AddFollowerActivityBinding((ConstraintLayout) rootView, email,
          binding_followerToolbar, image, phone, saveButton);
    }
    // For example, if phone is absent, email, followerToolbar and image were found first, id is
    // R.id.phone, and the message ends in id/phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
