/*
 * Binds the amigo_item_main_viewpager layout: thirteen views under a ConstraintLayout root become
 * final typed fields. These are text views, image views, a shapeable image, a progress bar, two
 * nested ConstraintLayouts and a CardView. The flow is inflate, then optional attach to a parent,
 * then bind. bind looks each view up by id in a fixed order and returns a fully filled instance.
 * If any view is absent, it instead throws with the resource name of the first one missing. Code
 * that already has the inflated row can call bind on it directly and skip inflation.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.brasavel.base.R;

public final class AmigoItemMainViewpagerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a tree whose root is
   * another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amigoAddress;

  @NonNull
  public final AppCompatImageView amigoBatteryImage;

  @NonNull
  public final AppCompatTextView amigoBatteryText;

  @NonNull
  public final ShapeableImageView amigoHeadImageView;

  @NonNull
  public final AppCompatImageView amigoLatestPositionImage;

  /**
   * Held as a plain ProgressBar, so only ProgressBar and View methods are available through this
   * field without a cast.
   */
  @NonNull
  public final ProgressBar amigoLocationRefresh;

  @NonNull
  public final AppCompatTextView amigoName;

  @NonNull
  public final AppCompatImageView amigoSafeImageView;

  @NonNull
  public final AppCompatImageView amigoUpdateImage;

  @NonNull
  public final AppCompatTextView amigoUpdateTime;

  /**
   * Field name and id differ in style: this view is looked up under R.id.main_top.
   */
  @NonNull
  public final ConstraintLayout mainTop;

  @NonNull
  public final ConstraintLayout updateTimeLayout;

  @NonNull
  public final CardView viewpagerCardView;

  private AmigoItemMainViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amigoAddress, @NonNull AppCompatImageView amigoBatteryImage,
      @NonNull AppCompatTextView amigoBatteryText,
      @NonNull ShapeableImageView amigoHeadImageView,
      @NonNull AppCompatImageView amigoLatestPositionImage,
      @NonNull ProgressBar amigoLocationRefresh, @NonNull AppCompatTextView amigoName,
      @NonNull AppCompatImageView amigoSafeImageView,
      @NonNull AppCompatImageView amigoUpdateImage, @NonNull AppCompatTextView amigoUpdateTime,
      @NonNull ConstraintLayout mainTop, @NonNull ConstraintLayout updateTimeLayout,
      @NonNull CardView viewpagerCardView) {
    this.rootView = rootView;
    this.amigoAddress = amigoAddress;
    this.amigoBatteryImage = amigoBatteryImage;
    this.amigoBatteryText = amigoBatteryText;
    this.amigoHeadImageView = amigoHeadImageView;
    this.amigoLatestPositionImage = amigoLatestPositionImage;
    this.amigoLocationRefresh = amigoLocationRefresh;
    this.amigoName = amigoName;
    this.amigoSafeImageView = amigoSafeImageView;
    this.amigoUpdateImage = amigoUpdateImage;
    this.amigoUpdateTime = amigoUpdateTime;
    this.mainTop = mainTop;
    this.updateTimeLayout = updateTimeLayout;
    this.viewpagerCardView = viewpagerCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmigoItemMainViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it carries no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmigoItemMainViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets the parent produce layout params for the root while leaving
    // attachment to the next step. The same pattern is used by the other inflate methods here.
    View root = inflater.inflate(R.layout.amigo_item_main_viewpager, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmigoItemMainViewpagerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // id is overwritten before every lookup and not after, so on leaving the block it names the
    // view that failed. If the first ten lookups succeed and main_top is absent, id holds
    // R.id.main_top, and the message names that entry, not updateTimeLayout or viewpagerCardView.
    missingId: {
      id = R.id.amigoAddress;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // on no match, which is the case each check below handles.
      AppCompatTextView amigoAddress = ViewBindings.findChildViewById(rootView, id);
      if (amigoAddress == null) {
        break missingId;
      }

      id = R.id.amigoBatteryImage;
      AppCompatImageView amigoBatteryImage = ViewBindings.findChildViewById(rootView, id);
      if (amigoBatteryImage == null) {
        break missingId;
      }

      id = R.id.amigoBatteryText;
      AppCompatTextView amigoBatteryText = ViewBindings.findChildViewById(rootView, id);
      if (amigoBatteryText == null) {
        break missingId;
      }

      id = R.id.amigoHeadImageView;
      ShapeableImageView amigoHeadImageView = ViewBindings.findChildViewById(rootView, id);
      if (amigoHeadImageView == null) {
        break missingId;
      }

      id = R.id.amigoLatestPositionImage;
      AppCompatImageView amigoLatestPositionImage = ViewBindings.findChildViewById(rootView, id);
      if (amigoLatestPositionImage == null) {
        break missingId;
      }

      id = R.id.amigoLocationRefresh;
      ProgressBar amigoLocationRefresh = ViewBindings.findChildViewById(rootView, id);
      if (amigoLocationRefresh == null) {
        break missingId;
      }

      id = R.id.amigoName;
      AppCompatTextView amigoName = ViewBindings.findChildViewById(rootView, id);
      if (amigoName == null) {
        break missingId;
      }

      id = R.id.amigoSafeImageView;
      AppCompatImageView amigoSafeImageView = ViewBindings.findChildViewById(rootView, id);
      if (amigoSafeImageView == null) {
        break missingId;
      }

      id = R.id.amigoUpdateImage;
      AppCompatImageView amigoUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (amigoUpdateImage == null) {
        break missingId;
      }

      id = R.id.amigoUpdateTime;
      AppCompatTextView amigoUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (amigoUpdateTime == null) {
        break missingId;
      }

      // A view matching this id must be a ConstraintLayout. A different type under the same id
      // leads to a ClassCastException rather than the missing-view message.
      id = R.id.main_top;
      ConstraintLayout mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }

      id = R.id.updateTimeLayout;
      ConstraintLayout updateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeLayout == null) {
        break missingId;
      }

      id = R.id.viewpagerCardView;
      CardView viewpagerCardView = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCardView == null) {
        break missingId;
      }

      // Only reachable after all thirteen lookups succeeded, so the constructor never receives
      // null.
      return new AmigoItemMainViewpagerBinding((ConstraintLayout) rootView, amigoAddress,
          amigoBatteryImage, amigoBatteryText, amigoHeadImageView, amigoLatestPositionImage,
          amigoLocationRefresh, amigoName, amigoSafeImageView, amigoUpdateImage, amigoUpdateTime,
          mainTop, updateTimeLayout, viewpagerCardView);
    }
    // getResourceName turns the id into its package:type/entry name and throws
    // Resources.NotFoundException for an id those resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports a missing view only through this exception and never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
