/*
 * Binds the views of the act_abstract layout to typed fields, so callers reach them without their
 * own lookups. inflate builds the view tree from the layout and hands its root to bind. bind finds
 * each required child by id, then either returns a binding holding them all or throws naming the
 * first one it could not find. The root LinearLayout is kept both as the private rootView,
 * returned by getRoot, and as the public actAbsLayoutRoot field.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;

public final class ActAbstractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actAbsBtnLeft;

  @NonNull
  public final FrameLayout actAbsBtnRight;

  @NonNull
  public final LinearLayout actAbsLayoutRoot;

  @NonNull
  public final RelativeLayout actAbsLayoutTitle;

  @NonNull
  public final ImageView actAbsTrImg;

  @NonNull
  public final RelativeLayout actAbsTrLayoutHead;

  @NonNull
  public final AppCompatTextView actAbsTrTv;

  @NonNull
  public final ImageView actAbsTrUnread;

  @NonNull
  public final TextView actAbsTvTitle;

  /**
   * Only bind calls this, and only after every child has been found, so each final field is set
   * once from a non-null view.
   */
  private ActAbstractBinding(@NonNull LinearLayout rootView, @NonNull ImageView actAbsBtnLeft,
      @NonNull FrameLayout actAbsBtnRight, @NonNull LinearLayout actAbsLayoutRoot,
      @NonNull RelativeLayout actAbsLayoutTitle, @NonNull ImageView actAbsTrImg,
      @NonNull RelativeLayout actAbsTrLayoutHead, @NonNull AppCompatTextView actAbsTrTv,
      @NonNull ImageView actAbsTrUnread, @NonNull TextView actAbsTvTitle) {
    this.rootView = rootView;
    this.actAbsBtnLeft = actAbsBtnLeft;
    this.actAbsBtnRight = actAbsBtnRight;
    this.actAbsLayoutRoot = actAbsLayoutRoot;
    this.actAbsLayoutTitle = actAbsLayoutTitle;
    this.actAbsTrImg = actAbsTrImg;
    this.actAbsTrLayoutHead = actAbsTrLayoutHead;
    this.actAbsTrTv = actAbsTrTv;
    this.actAbsTrUnread = actAbsTrUnread;
    this.actAbsTvTitle = actAbsTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAbstractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAbstractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachToRoot is false
    // so inflate returns the layout root itself rather than the parent; attaching, when asked, is
    // then done by hand.
    View root = inflater.inflate(R.layout.act_abstract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAbstractBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves the labeled block with id still holding the view that failed. For example, if
    // act_abs_btn_right is absent, id is R.id.act_abs_btn_right and the message names that view.
    // Lookups run in a fixed order, so when several views are absent only the first one is
    // reported.
    missingId: {
      id = R.id.act_abs_btn_left;
      ImageView actAbsBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (actAbsBtnLeft == null) {
        break missingId;
      }

      id = R.id.act_abs_btn_right;
      FrameLayout actAbsBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (actAbsBtnRight == null) {
        break missingId;
      }

      // The root itself serves as actAbsLayoutRoot, so no lookup is made for it; a root that is
      // not a LinearLayout fails here with ClassCastException.
      LinearLayout actAbsLayoutRoot = (LinearLayout) rootView;

      id = R.id.act_abs_layout_title;
      RelativeLayout actAbsLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (actAbsLayoutTitle == null) {
        break missingId;
      }

      id = R.id.act_abs_tr_img;
      ImageView actAbsTrImg = ViewBindings.findChildViewById(rootView, id);
      if (actAbsTrImg == null) {
        break missingId;
      }

      id = R.id.act_abs_tr_layout_head;
      RelativeLayout actAbsTrLayoutHead = ViewBindings.findChildViewById(rootView, id);
      if (actAbsTrLayoutHead == null) {
        break missingId;
      }

      id = R.id.act_abs_tr_tv;
      AppCompatTextView actAbsTrTv = ViewBindings.findChildViewById(rootView, id);
      if (actAbsTrTv == null) {
        break missingId;
      }

      id = R.id.act_abs_tr_unread;
      ImageView actAbsTrUnread = ViewBindings.findChildViewById(rootView, id);
      if (actAbsTrUnread == null) {
        break missingId;
      }

      id = R.id.act_abs_tv_title;
      TextView actAbsTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actAbsTvTitle == null) {
        break missingId;
      }

      return new ActAbstractBinding((LinearLayout) rootView, actAbsBtnLeft, actAbsBtnRight,
          actAbsLayoutRoot, actAbsLayoutTitle, actAbsTrImg, actAbsTrLayoutHead, actAbsTrTv,
          actAbsTrUnread, actAbsTvTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
