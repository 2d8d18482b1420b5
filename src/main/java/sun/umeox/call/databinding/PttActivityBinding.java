/*
 * Binds R.layout.ptt_activity, whose root is a ConstraintLayout. Twelve child views are held
 * directly, and one more child is wrapped in a nested AppActivityBaseBackBinding. bind resolves
 * the ids in a fixed order, stops at the first one that finds nothing, and throws a
 * NullPointerException naming it. The pttToolbar lookup differs from the rest: the found view is
 * typed only as View and passed to the nested binding's own bind before the remaining ids are
 * checked. Both inflate overloads route through bind.
 */
package sun.umeox.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.base.widget.progressbar.CircularProgressBar;
import sun.umeox.call.R;

public final class PttActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final AppCompatTextView callTime;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final AppCompatTextView connecting;

  @NonNull
  public final ConstraintLayout connectingLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView headImageView;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final CircularProgressBar progressBar;

  /**
   * Holds a binding object, not a view. It is built from the child found under R.id.pttToolbar by
   * AppActivityBaseBackBinding.bind.
   */
  @NonNull
  public final AppActivityBaseBackBinding pttToolbar;

  @NonNull
  public final ConstraintLayout pttTop;

  @NonNull
  public final AppCompatTextView pushTalk;

  @NonNull
  public final AppCompatImageView speak;

  /**
   * Private, so only bind creates instances, after confirming each view and the nested binding are
   * present.
   */
  private PttActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView Image, @NonNull AppCompatTextView callTime,
      @NonNull Chronometer chronometer, @NonNull AppCompatTextView connecting,
      @NonNull ConstraintLayout connectingLayout, @NonNull Guideline guideline,
      @NonNull ShapeableImageView headImageView, @NonNull AppCompatTextView name,
      @NonNull CircularProgressBar progressBar, @NonNull AppActivityBaseBackBinding pttToolbar,
      @NonNull ConstraintLayout pttTop, @NonNull AppCompatTextView pushTalk,
      @NonNull AppCompatImageView speak) {
    this.rootView = rootView;
    this.Image = Image;
    this.callTime = callTime;
    this.chronometer = chronometer;
    this.connecting = connecting;
    this.connectingLayout = connectingLayout;
    this.guideline = guideline;
    this.headImageView = headImageView;
    this.name = name;
    this.progressBar = progressBar;
    this.pttToolbar = pttToolbar;
    this.pttTop = pttTop;
    this.pushTalk = pushTalk;
    this.speak = speak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PttActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PttActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, if given, is used for the root's layout params,
    // and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.ptt_activity, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after the optional addView, so a missing-id exception can leave the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static PttActivityBinding bind(@NonNull View rootView) {
    // The current id is kept so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks past the return to the throw below, and id keeps the value that
    // failed.
    missingId: {
      id = R.id.Image;
      // Only rootView's descendants are searched. The result is cast to ShapeableImageView on
      // assignment, so a different view class under this id throws ClassCastException instead of
      // returning null.
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.callTime;
      AppCompatTextView callTime = ViewBindings.findChildViewById(rootView, id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.connecting;
      AppCompatTextView connecting = ViewBindings.findChildViewById(rootView, id);
      if (connecting == null) {
        break missingId;
      }

      id = R.id.connectingLayout;
      ConstraintLayout connectingLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectingLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.headImageView;
      ShapeableImageView headImageView = ViewBindings.findChildViewById(rootView, id);
      if (headImageView == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pttToolbar;
      // Only the View type is needed here, because the typed work is handed to the nested binding
      // on the next statements.
      View pttToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pttToolbar == null) {
        break missingId;
      }
      // Runs before pttTop, push_talk and speak are checked. Any exception thrown by the nested
      // bind therefore surfaces ahead of a missing-id error for those three.
      AppActivityBaseBackBinding binding_pttToolbar = AppActivityBaseBackBinding.bind(pttToolbar);

      id = R.id.pttTop;
      ConstraintLayout pttTop = ViewBindings.findChildViewById(rootView, id);
      if (pttTop == null) {
        break missingId;
      }

      id = R.id.push_talk;
      AppCompatTextView pushTalk = ViewBindings.findChildViewById(rootView, id);
      if (pushTalk == null) {
        break missingId;
      }

      id = R.id.speak;
      AppCompatImageView speak = ViewBindings.findChildViewById(rootView, id);
      if (speak == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout. Any other root class throws
      // ClassCastException at this cast once all lookups pass.
      return new PttActivityBinding((ConstraintLayout) rootView, Image, callTime, chronometer,
          connecting, connectingLayout, guideline, headImageView, name, progressBar,
          binding_pttToolbar, pttTop, pushTalk, speak);
    }
    // Reached only by break. For example, with Image and speak both missing, the message names
    // Image, because it is looked up first and ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
