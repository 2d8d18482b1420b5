/*
 * Binds the activity_account_info layout to typed public fields. The layout has a ConstraintLayout
 * root holding text views, two editable fields, a shaped image, plain divider views, a nested
 * ConstraintLayout and a toolbar child. inflate creates the tree and passes it to bind, which
 * looks up each required child in a fixed order, stops at the first one absent and reports its
 * resource name in the exception. The toolbar child is wrapped in its own
 * AppActivityBaseSaveBinding, so callers reach its views through the toolbar field rather than
 * directly.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.brasavel.base.R;

public final class ActivityAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView accountAvata;

  @NonNull
  public final View middleLine;

  @NonNull
  public final AppCompatTextView nickName;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final AppCompatTextView phoneTextView;

  /**
   * Nested binding built by AppActivityBaseSaveBinding.bind on the child found under R.id.toolbar,
   * not a view itself.
   */
  @NonNull
  public final AppActivityBaseSaveBinding toolbar;

  @NonNull
  public final View topLine;

  @NonNull
  public final ShapeableImageView userHead;

  @NonNull
  public final AppCompatEditText userName;

  @NonNull
  public final AppCompatEditText userPhone;

  private ActivityAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView accountAvata, @NonNull View middleLine,
      @NonNull AppCompatTextView nickName, @NonNull ConstraintLayout phoneLayout,
      @NonNull AppCompatTextView phoneTextView, @NonNull AppActivityBaseSaveBinding toolbar,
      @NonNull View topLine, @NonNull ShapeableImageView userHead,
      @NonNull AppCompatEditText userName, @NonNull AppCompatEditText userPhone) {
    this.rootView = rootView;
    this.accountAvata = accountAvata;
    this.middleLine = middleLine;
    this.nickName = nickName;
    this.phoneLayout = phoneLayout;
    this.phoneTextView = phoneTextView;
    this.toolbar = toolbar;
    this.topLine = topLine;
    this.userHead = userHead;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params suited to it. Attaching is
    // left to the addView step, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was not
    // found. Because the lookups run in a fixed order, a layout missing both userHead and userName
    // breaks at userHead, and only userHead is named in the message.
    missingId: {
      id = R.id.accountAvata;
      AppCompatTextView accountAvata = ViewBindings.findChildViewById(rootView, id);
      if (accountAvata == null) {
        break missingId;
      }

      id = R.id.middleLine;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.nick_name;
      AppCompatTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      AppCompatTextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because its typed children are bound by a separate binding class
      // on the next line. That bind call runs before topLine is checked, so any exception it
      // throws surfaces ahead of a missing topLine.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppActivityBaseSaveBinding binding_toolbar = AppActivityBaseSaveBinding.bind(toolbar);

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.userHead;
      ShapeableImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhone;
      AppCompatEditText userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      return new ActivityAccountInfoBinding((ConstraintLayout) rootView, accountAvata, middleLine,
          nickName, phoneLayout, phoneTextView, binding_toolbar, topLine, userHead, userName,
          userPhone);
    }
    // getResourceName yields a string of the form package:id/entry; for example, it ends in
    // id/userPhone when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
