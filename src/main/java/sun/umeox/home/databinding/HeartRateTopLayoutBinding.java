/*
 * Binds the heart_rate_top_layout layout and exposes twelve views: seven text views, three image
 * views, a CircularProgressBar, and the root LinearLayout itself as contentFrame. inflate builds
 * the tree and hands its root to bind. bind checks eleven child ids in a fixed order and returns a
 * binding only when all are found. The first absent id stops the search and is reported by
 * resource name in a NullPointerException, so the ids after it are not checked.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.widget.progressbar.CircularProgressBar;
import sun.umeox.home.R;

public final class HeartRateTopLayoutBinding implements ViewBinding {
  /**
   * Same instance as contentFrame, since bind passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView averagePlaceHolder;

  @NonNull
  public final AppCompatTextView averageValue;

  @NonNull
  public final TextView bmp;

  /**
   * Not a separate child: bind sets this to the root view, so it and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout contentFrame;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final AppCompatTextView heartRange;

  @NonNull
  public final CircularProgressBar minoStepProgress;

  @NonNull
  public final ImageView noData;

  @NonNull
  public final ImageView rangePlaceHolder;

  @NonNull
  public final TextView rateMinoHeartText;

  @NonNull
  public final AppCompatTextView seeMore;

  @NonNull
  public final TextView updateRate;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as contentFrame.
   */
  private HeartRateTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView averagePlaceHolder, @NonNull AppCompatTextView averageValue,
      @NonNull TextView bmp, @NonNull LinearLayout contentFrame,
      @NonNull AppCompatTextView currentTime, @NonNull AppCompatTextView heartRange,
      @NonNull CircularProgressBar minoStepProgress, @NonNull ImageView noData,
      @NonNull ImageView rangePlaceHolder, @NonNull TextView rateMinoHeartText,
      @NonNull AppCompatTextView seeMore, @NonNull TextView updateRate) {
    this.rootView = rootView;
    this.averagePlaceHolder = averagePlaceHolder;
    this.averageValue = averageValue;
    this.bmp = bmp;
    this.contentFrame = contentFrame;
    this.currentTime = currentTime;
    this.heartRange = heartRange;
    this.minoStepProgress = minoStepProgress;
    this.noData = noData;
    this.rangePlaceHolder = rangePlaceHolder;
    this.rateMinoHeartText = rateMinoHeartText;
    this.seeMore = seeMore;
    this.updateRate = updateRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's layout params. Attaching is done separately, and
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.heart_rate_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateTopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the eleven lookups breaks out of this block on null with id still set to its own id,
    // so the code after the block names exactly the first view not found.
    missingId: {
      id = R.id.averagePlaceHolder;
      ImageView averagePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (averagePlaceHolder == null) {
        break missingId;
      }

      id = R.id.averageValue;
      AppCompatTextView averageValue = ViewBindings.findChildViewById(rootView, id);
      if (averageValue == null) {
        break missingId;
      }

      id = R.id.bmp;
      TextView bmp = ViewBindings.findChildViewById(rootView, id);
      if (bmp == null) {
        break missingId;
      }

      // The root is this view, so it is cast rather than looked up. A root that is not a
      // LinearLayout throws ClassCastException here, before currentTime and the later ids are
      // checked.
      LinearLayout contentFrame = (LinearLayout) rootView;

      id = R.id.currentTime;
      AppCompatTextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.heartRange;
      AppCompatTextView heartRange = ViewBindings.findChildViewById(rootView, id);
      if (heartRange == null) {
        break missingId;
      }

      // The resource id is mino_stepProgress, so a missing view here is reported under that name,
      // not the field name.
      id = R.id.mino_stepProgress;
      CircularProgressBar minoStepProgress = ViewBindings.findChildViewById(rootView, id);
      if (minoStepProgress == null) {
        break missingId;
      }

      id = R.id.no_data;
      ImageView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.rangePlaceHolder;
      ImageView rangePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (rangePlaceHolder == null) {
        break missingId;
      }

      id = R.id.rate_mino_heart_text;
      TextView rateMinoHeartText = ViewBindings.findChildViewById(rootView, id);
      if (rateMinoHeartText == null) {
        break missingId;
      }

      id = R.id.seeMore;
      AppCompatTextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.updateRate;
      TextView updateRate = ViewBindings.findChildViewById(rootView, id);
      if (updateRate == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new HeartRateTopLayoutBinding((LinearLayout) rootView, averagePlaceHolder,
          averageValue, bmp, contentFrame, currentTime, heartRange, minoStepProgress, noData,
          rangePlaceHolder, rateMinoHeartText, seeMore, updateRate);
    }
    // Example: if no_data is absent, the lookups from averagePlaceHolder through mino_stepProgress
    // pass, the break leaves id at R.id.no_data, and rangePlaceHolder, rate_mino_heart_text,
    // seeMore and updateRate are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
