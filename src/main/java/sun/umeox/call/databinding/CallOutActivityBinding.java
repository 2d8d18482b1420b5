/*
 * Holds the views of R.layout.call_out_activity as fourteen typed final fields plus the
 * RelativeLayout root. inflate builds the tree and hands it to bind, which resolves each child id
 * in declaration order. A binding is created only once all fourteen are found. On the first miss,
 * bind stops and throws a NullPointerException carrying that id's resource name, so later ids are
 * never looked up. Nothing here changes after construction; callers read the fields to drive the
 * views.
 */
package sun.umeox.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.umeox.base.widget.CustomDragView;
import sun.umeox.call.R;

public final class CallOutActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final CustomDragView dragview;

  /**
   * A RelativeLayout like the root but a separate child, since bind searches only below the root
   * and never matches the root itself. videoViewLayout and voiceCallLayout are the same kind of
   * child.
   */
  @NonNull
  public final RelativeLayout leftTopView;

  @NonNull
  public final TextView logText;

  @NonNull
  public final AppCompatTextView outCenter;

  @NonNull
  public final ImageView outDeviceHead;

  @NonNull
  public final TextView outDeviceName;

  @NonNull
  public final AppCompatTextView outLeft;

  @NonNull
  public final AppCompatTextView outRight;

  @NonNull
  public final FrameLayout remoteView;

  @NonNull
  public final TextView videoTime;

  @NonNull
  public final RelativeLayout videoViewLayout;

  @NonNull
  public final ShapeableImageView voiceCallImage;

  @NonNull
  public final RelativeLayout voiceCallLayout;

  /**
   * Reachable only from bind, which passes views it has already found to be non-null.
   */
  private CallOutActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView deviceName,
      @NonNull CustomDragView dragview, @NonNull RelativeLayout leftTopView,
      @NonNull TextView logText, @NonNull AppCompatTextView outCenter,
      @NonNull ImageView outDeviceHead, @NonNull TextView outDeviceName,
      @NonNull AppCompatTextView outLeft, @NonNull AppCompatTextView outRight,
      @NonNull FrameLayout remoteView, @NonNull TextView videoTime,
      @NonNull RelativeLayout videoViewLayout, @NonNull ShapeableImageView voiceCallImage,
      @NonNull RelativeLayout voiceCallLayout) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.dragview = dragview;
    this.leftTopView = leftTopView;
    this.logText = logText;
    this.outCenter = outCenter;
    this.outDeviceHead = outDeviceHead;
    this.outDeviceName = outDeviceName;
    this.outLeft = outLeft;
    this.outRight = outRight;
    this.remoteView = remoteView;
    this.videoTime = videoTime;
    this.videoViewLayout = videoViewLayout;
    this.voiceCallImage = voiceCallImage;
    this.voiceCallLayout = voiceCallLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallOutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallOutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller asks to attach. parent still supplies layout
    // params for the root, and the actual attach happens once, in the branch below.
    View root = inflater.inflate(R.layout.call_out_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after the optional addView, so on a missing id the root may already be in parent
    // when the exception is raised.
    return bind(root);
  }

  @NonNull
  public static CallOutActivityBinding bind(@NonNull View rootView) {
    // The current id is kept so that a missing view can be named in the exception.
    int id;
    // Each null result breaks out of this labelled block past the return, leaving id set to the
    // failed lookup for the throw that follows.
    missingId: {
      id = R.id.deviceName;
      // Searches rootView's children and their descendants. The returned view is cast to TextView
      // on assignment, so a different view class under deviceName throws ClassCastException here.
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.dragview;
      CustomDragView dragview = ViewBindings.findChildViewById(rootView, id);
      if (dragview == null) {
        break missingId;
      }

      id = R.id.leftTopView;
      RelativeLayout leftTopView = ViewBindings.findChildViewById(rootView, id);
      if (leftTopView == null) {
        break missingId;
      }

      id = R.id.log_text;
      TextView logText = ViewBindings.findChildViewById(rootView, id);
      if (logText == null) {
        break missingId;
      }

      id = R.id.outCenter;
      AppCompatTextView outCenter = ViewBindings.findChildViewById(rootView, id);
      if (outCenter == null) {
        break missingId;
      }

      id = R.id.out_device_head;
      ImageView outDeviceHead = ViewBindings.findChildViewById(rootView, id);
      if (outDeviceHead == null) {
        break missingId;
      }

      id = R.id.out_device_name;
      TextView outDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (outDeviceName == null) {
        break missingId;
      }

      id = R.id.outLeft;
      AppCompatTextView outLeft = ViewBindings.findChildViewById(rootView, id);
      if (outLeft == null) {
        break missingId;
      }

      id = R.id.outRight;
      AppCompatTextView outRight = ViewBindings.findChildViewById(rootView, id);
      if (outRight == null) {
        break missingId;
      }

      id = R.id.remote_view;
      FrameLayout remoteView = ViewBindings.findChildViewById(rootView, id);
      if (remoteView == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      id = R.id.videoViewLayout;
      RelativeLayout videoViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoViewLayout == null) {
        break missingId;
      }

      id = R.id.voiceCallImage;
      ShapeableImageView voiceCallImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallImage == null) {
        break missingId;
      }

      id = R.id.voiceCallLayout;
      RelativeLayout voiceCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceCallLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout. bind on a view of another class throws
      // ClassCastException at this cast after all lookups pass.
      return new CallOutActivityBinding((RelativeLayout) rootView, deviceName, dragview,
          leftTopView, logText, outCenter, outDeviceHead, outDeviceName, outLeft, outRight,
          remoteView, videoTime, videoViewLayout, voiceCallImage, voiceCallLayout);
    }
    // Only reachable by break. For example, if outRight and remote_view are both missing, the
    // message names outRight, since it is checked first and stops the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
