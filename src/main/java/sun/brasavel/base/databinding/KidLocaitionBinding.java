/*
 * Binds the kid_locaition layout. inflate builds the LinearLayout tree from that layout, and bind
 * looks up mapImageView and then totalTime, passing both to the private constructor or throwing
 * with the name of the first one missing.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.brasavel.base.R;

/**
 * Holds the LinearLayout root with a ShapeableImageView and a text view, both required.
 */
public final class KidLocaitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView mapImageView;

  @NonNull
  public final AppCompatTextView totalTime;

  /**
   * Private, so instances only come from bind, after both children have been found.
   */
  private KidLocaitionBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView mapImageView,
      @NonNull AppCompatTextView totalTime) {
    this.rootView = rootView;
    this.mapImageView = mapImageView;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied as layout params.
   */
  @NonNull
  public static KidLocaitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates kid_locaition without attaching it, then adds the root to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static KidLocaitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kid_locaition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a root with totalTime but no mapImageView fails the first check, so the exception
   * names mapImageView; rootView must be a LinearLayout.
   */
  @NonNull
  public static KidLocaitionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      id = R.id.mapImageView;
      ShapeableImageView mapImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapImageView == null) {
        break missingId;
      }

      id = R.id.totalTime;
      AppCompatTextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when both children
      // exist.
      return new KidLocaitionBinding((LinearLayout) rootView, mapImageView, totalTime);
    }
    // Turns the id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
