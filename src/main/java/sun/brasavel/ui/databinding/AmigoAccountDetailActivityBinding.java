/*
 * Binds the amigo_account_detail_activity layout, which holds an avatar image, three
 * CommonEditText fields (email, name, phone), an inner ConstraintLayout, a save button and a
 * nested toolbar binding under a ConstraintLayout root. inflate turns the layout resource into a
 * view tree and passes it to bind, which can also be used on a tree inflated elsewhere. bind
 * resolves the children in a fixed order and either returns a fully populated instance or throws a
 * NullPointerException that names the first missing id. The fields are public and final, so
 * callers read the views directly but cannot replace them.
 */
package sun.brasavel.ui.databinding;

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
import sun.brasavel.ui.R;

public final class AmigoAccountDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView amigoAccountAvatar;

  @NonNull
  public final CommonEditText emailAddress;

  /**
   * This view is looked up under rootView like the other children, so it is a separate layout
   * nested below the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final AppCompatButton saveInfo;

  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  @NonNull
  public final CommonEditText userName;

  @NonNull
  public final CommonEditText userPhone;

  private AmigoAccountDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView amigoAccountAvatar, @NonNull CommonEditText emailAddress,
      @NonNull ConstraintLayout infoLayout, @NonNull AppCompatButton saveInfo,
      @NonNull AppActivityBaseBackBinding toolbar, @NonNull CommonEditText userName,
      @NonNull CommonEditText userPhone) {
    this.rootView = rootView;
    this.amigoAccountAvatar = amigoAccountAvatar;
    this.emailAddress = emailAddress;
    this.infoLayout = infoLayout;
    this.saveInfo = saveInfo;
    this.toolbar = toolbar;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmigoAccountDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attachment, so the root's own layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmigoAccountDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.amigo_account_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmigoAccountDetailActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.amigoAccountAvatar;
      // findChildViewById searches the root's child views and their descendants, not rootView
      // itself, and returns null when nothing matches; the null checks below rely on that.
      ShapeableImageView amigoAccountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (amigoAccountAvatar == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      CommonEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.saveInfo;
      AppCompatButton saveInfo = ViewBindings.findChildViewById(rootView, id);
      if (saveInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before userName and userPhone are checked, so if either of
      // those is missing, this object is dropped when the exception is thrown.
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      id = R.id.userName;
      CommonEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhone;
      CommonEditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      return new AmigoAccountDetailActivityBinding((ConstraintLayout) rootView, amigoAccountAvatar,
          emailAddress, infoLayout, saveInfo, binding_toolbar, userName, userPhone);
    }
    // id still holds the value of the lookup that failed, so getResourceName gives its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
