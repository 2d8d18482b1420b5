/*
 * Wraps the view tree inflated from R.layout.call_in_activity and exposes eleven child views as
 * final fields next to the RelativeLayout root. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and builds the binding only when every lookup succeeds. The
 * first id that finds nothing is turned into its resource name and reported in a
 * NullPointerException. The fields point at the views inside the tree, so changes made through
 * them show in the layout.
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

public final class CallInActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomDragView incomingLocalView;

  @NonNull
  public final FrameLayout incomingRemoteView;

  @NonNull
  public final AppCompatTextView incomingVideoAnswer;

  @NonNull
  public final AppCompatTextView incomingVideoHangup;

  @NonNull
  public final AppCompatTextView incomingVideoMute;

  @NonNull
  public final AppCompatTextView incomingVideoSpeaker;

  @NonNull
  public final TextView incomingVideoTime;

  @NonNull
  public final TextView incomingVideoUserName;

  @NonNull
  public final ShapeableImageView voiceCenterImage;

  @NonNull
  public final AppCompatTextView voiceDeviceName;

  @NonNull
  public final ImageView watchImage;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling.
   */
  private CallInActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomDragView incomingLocalView, @NonNull FrameLayout incomingRemoteView,
      @NonNull AppCompatTextView incomingVideoAnswer, @NonNull AppCompatTextView incomingVideoHangup,
      @NonNull AppCompatTextView incomingVideoMute, @NonNull AppCompatTextView incomingVideoSpeaker,
      @NonNull TextView incomingVideoTime, @NonNull TextView incomingVideoUserName,
      @NonNull ShapeableImageView voiceCenterImage, @NonNull AppCompatTextView voiceDeviceName,
      @NonNull ImageView watchImage) {
    this.rootView = rootView;
    this.incomingLocalView = incomingLocalView;
    this.incomingRemoteView = incomingRemoteView;
    this.incomingVideoAnswer = incomingVideoAnswer;
    this.incomingVideoHangup = incomingVideoHangup;
    this.incomingVideoMute = incomingVideoMute;
    this.incomingVideoSpeaker = incomingVideoSpeaker;
    this.incomingVideoTime = incomingVideoTime;
    this.incomingVideoUserName = incomingVideoUserName;
    this.voiceCenterImage = voiceCenterImage;
    this.voiceDeviceName = voiceDeviceName;
    this.watchImage = watchImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The caller must place the returned root itself,
    // for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflated root get layout params that suit that container.
    // attachToRoot is false here, so the root is attached only by the addView below, at most once.
    View root = inflater.inflate(R.layout.call_in_activity, parent, false);
    // A caller passing true must also pass a non-null parent, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a required id is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static CallInActivityBinding bind(@NonNull View rootView) {
    // The current id is kept so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return, landing on the
    // throw after it.
    missingId: {
      id = R.id.incoming_local_view;
      // findChildViewById looks among rootView's descendants, not rootView itself. The result is
      // cast to the declared local type, so a view of another class under this id fails with
      // ClassCastException rather than yielding null.
      CustomDragView incomingLocalView = ViewBindings.findChildViewById(rootView, id);
      if (incomingLocalView == null) {
        break missingId;
      }

      id = R.id.incoming_remote_view;
      FrameLayout incomingRemoteView = ViewBindings.findChildViewById(rootView, id);
      if (incomingRemoteView == null) {
        break missingId;
      }

      id = R.id.incoming_video_answer;
      AppCompatTextView incomingVideoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (incomingVideoAnswer == null) {
        break missingId;
      }

      id = R.id.incoming_video_hangup;
      AppCompatTextView incomingVideoHangup = ViewBindings.findChildViewById(rootView, id);
      if (incomingVideoHangup == null) {
        break missingId;
      }

      id = R.id.incoming_video_mute;
      AppCompatTextView incomingVideoMute = ViewBindings.findChildViewById(rootView, id);
      if (incomingVideoMute == null) {
        break missingId;
      }

      id = R.id.incoming_video_speaker;
      AppCompatTextView incomingVideoSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (incomingVideoSpeaker == null) {
        break missingId;
      }

      id = R.id.incoming_video_time;
      TextView incomingVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (incomingVideoTime == null) {
        break missingId;
      }

      id = R.id.incoming_video_user_name;
      TextView incomingVideoUserName = ViewBindings.findChildViewById(rootView, id);
      if (incomingVideoUserName == null) {
        break missingId;
      }

      id = R.id.voiceCenterImage;
      ShapeableImageView voiceCenterImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceCenterImage == null) {
        break missingId;
      }

      id = R.id.voiceDeviceName;
      AppCompatTextView voiceDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (voiceDeviceName == null) {
        break missingId;
      }

      id = R.id.watch_image;
      ImageView watchImage = ViewBindings.findChildViewById(rootView, id);
      if (watchImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root view makes bind
      // throw ClassCastException even when all eleven ids are present.
      return new CallInActivityBinding((RelativeLayout) rootView, incomingLocalView,
          incomingRemoteView, incomingVideoAnswer, incomingVideoHangup, incomingVideoMute,
          incomingVideoSpeaker, incomingVideoTime, incomingVideoUserName, voiceCenterImage,
          voiceDeviceName, watchImage);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, with
    // watch_image absent and all else present, the message names watch_image because it is checked
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
