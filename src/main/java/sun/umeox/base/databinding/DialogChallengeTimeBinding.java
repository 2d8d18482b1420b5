/*
 * Binds the challenge time dialog, exposing an image and text for the challenge type, a time
 * WheelView, and the notNow and save actions. Both inflate overloads build the layout and pass it
 * to bind. bind resolves five required children in declaration order and constructs the binding
 * only when all are present. An absent child ends binding with a NullPointerException naming the
 * first missing id, and the root view must be a LinearLayout.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;
import sun.umeox.base.widget.wheel.WheelView;

public final class DialogChallengeTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView challengeTypeImage;

  @NonNull
  public final TextView challengeTypeText;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final TextView save;

  @NonNull
  public final WheelView timeWheelView;

  /**
   * Private so that every instance comes from bind, which guarantees that all six references are
   * non-null.
   */
  private DialogChallengeTimeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView challengeTypeImage, @NonNull TextView challengeTypeText,
      @NonNull TextView notNow, @NonNull TextView save, @NonNull WheelView timeWheelView) {
    this.rootView = rootView;
    this.challengeTypeImage = challengeTypeImage;
    this.challengeTypeText = challengeTypeText;
    this.notNow = notNow;
    this.save = save;
    this.timeWheelView = timeWheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChallengeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChallengeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. The addView below runs only when attachToParent is true,
    // and parent must then not be null.
    View root = inflater.inflate(R.layout.dialog_challenge_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChallengeTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.challengeTypeImage;
      AppCompatImageView challengeTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (challengeTypeImage == null) {
        break missingId;
      }

      id = R.id.challengeTypeText;
      TextView challengeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (challengeTypeText == null) {
        break missingId;
      }

      // The same id names notNow and save appear in other dialog layouts here. Lookup is limited
      // to rootView's descendants, so only views inside this tree match.
      id = R.id.notNow;
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.timeWheelView;
      WheelView timeWheelView = ViewBindings.findChildViewById(rootView, id);
      if (timeWheelView == null) {
        break missingId;
      }

      return new DialogChallengeTimeBinding((LinearLayout) rootView, challengeTypeImage,
          challengeTypeText, notNow, save, timeWheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
