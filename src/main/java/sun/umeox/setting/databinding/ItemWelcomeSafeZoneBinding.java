/*
 * Wraps the item_welcome_safe_zone layout, giving typed access to its root and nine children.
 * These include a framework SeekBar and a RelativeLayout alongside AppCompat text views. As in the
 * other binders, inflate creates the view tree and delegates to bind. bind resolves each child by
 * id in alphabetical order and throws at the first absent one. Otherwise it passes all of them to
 * the private constructor, which stores them in final fields for the binding's lifetime.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.setting.R;

public final class ItemWelcomeSafeZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView currentRadiusText;

  @NonNull
  public final ConstraintLayout defaultLayout;

  @NonNull
  public final AppCompatTextView footMenuText;

  @NonNull
  public final AppCompatTextView footText;

  /**
   * layoutMap is a RelativeLayout, not a ConstraintLayout, so children added to it use
   * RelativeLayout's layout params.
   */
  @NonNull
  public final RelativeLayout layoutMap;

  @NonNull
  public final AppCompatTextView seekbarHint;

  /**
   * seekbarRadius is android.widget.SeekBar rather than an AppCompat widget, so its API is the
   * framework one.
   */
  @NonNull
  public final SeekBar seekbarRadius;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private ItemWelcomeSafeZoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currentRadiusText, @NonNull ConstraintLayout defaultLayout,
      @NonNull AppCompatTextView footMenuText, @NonNull AppCompatTextView footText,
      @NonNull RelativeLayout layoutMap, @NonNull AppCompatTextView seekbarHint,
      @NonNull SeekBar seekbarRadius, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.currentRadiusText = currentRadiusText;
    this.defaultLayout = defaultLayout;
    this.footMenuText = footMenuText;
    this.footText = footText;
    this.layoutMap = layoutMap;
    this.seekbarHint = seekbarHint;
    this.seekbarRadius = seekbarRadius;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeSafeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeSafeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the root be returned and bound. If the flag is
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_welcome_safe_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeSafeZoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Checks run from currentRadiusText through title. For example, if both seekbarRadius and
      // subTitle are missing, the message names seekbarRadius, because the block exits at the
      // first null.
      id = R.id.currentRadiusText;
      AppCompatTextView currentRadiusText = ViewBindings.findChildViewById(rootView, id);
      if (currentRadiusText == null) {
        break missingId;
      }

      id = R.id.defaultLayout;
      ConstraintLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.footMenuText;
      AppCompatTextView footMenuText = ViewBindings.findChildViewById(rootView, id);
      if (footMenuText == null) {
        break missingId;
      }

      id = R.id.footText;
      AppCompatTextView footText = ViewBindings.findChildViewById(rootView, id);
      if (footText == null) {
        break missingId;
      }

      id = R.id.layoutMap;
      RelativeLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.seekbarHint;
      AppCompatTextView seekbarHint = ViewBindings.findChildViewById(rootView, id);
      if (seekbarHint == null) {
        break missingId;
      }

      id = R.id.seekbarRadius;
      SeekBar seekbarRadius = ViewBindings.findChildViewById(rootView, id);
      if (seekbarRadius == null) {
        break missingId;
      }

      id = R.id.subTitle;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every child is found, so a root of
      // another type surfaces as a ClassCastException, not a missing-view error.
      return new ItemWelcomeSafeZoneBinding((ConstraintLayout) rootView, currentRadiusText,
          defaultLayout, footMenuText, footText, layoutMap, seekbarHint, seekbarRadius, subTitle,
          title);
    }
    // id was assigned just before the failing lookup, so the resource name in the message always
    // matches the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
