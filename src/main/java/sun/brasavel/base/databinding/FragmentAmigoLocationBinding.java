/*
 * Holds typed references to the views of the fragment_amigo_location layout, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds thirteen required child views by ID and passes them, with the root, to the
 * private constructor. Every field is final and set once, so a binding never changes which views
 * it points to. A missing view stops binding with an exception rather than leaving a null field.
 */
package sun.brasavel.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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

public final class FragmentAmigoLocationBinding implements ViewBinding {
  /**
   * The inflated or supplied root view; every public field below is a descendant of it found by
   * ID.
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
  public final ProgressBar amigoLocationRefresh;

  @NonNull
  public final AppCompatTextView amigoName;

  @NonNull
  public final AppCompatImageView amigoSafeImageView;

  @NonNull
  public final AppCompatImageView amigoUpdateImage;

  @NonNull
  public final AppCompatTextView amigoUpdateTime;

  @NonNull
  public final RelativeLayout layoutMap;

  @NonNull
  public final CardView locationCardView;

  /**
   * Bound from the ID main_top and named in camel case; every other field here has the same name
   * as its ID.
   */
  @NonNull
  public final ConstraintLayout mainTop;

  @NonNull
  public final CardView viewpagerCardView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null when
   * it runs.
   */
  private FragmentAmigoLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amigoAddress, @NonNull AppCompatImageView amigoBatteryImage,
      @NonNull AppCompatTextView amigoBatteryText, @NonNull ShapeableImageView amigoHeadImageView,
      @NonNull ProgressBar amigoLocationRefresh, @NonNull AppCompatTextView amigoName,
      @NonNull AppCompatImageView amigoSafeImageView, @NonNull AppCompatImageView amigoUpdateImage,
      @NonNull AppCompatTextView amigoUpdateTime, @NonNull RelativeLayout layoutMap,
      @NonNull CardView locationCardView, @NonNull ConstraintLayout mainTop,
      @NonNull CardView viewpagerCardView) {
    this.rootView = rootView;
    this.amigoAddress = amigoAddress;
    this.amigoBatteryImage = amigoBatteryImage;
    this.amigoBatteryText = amigoBatteryText;
    this.amigoHeadImageView = amigoHeadImageView;
    this.amigoLocationRefresh = amigoLocationRefresh;
    this.amigoName = amigoName;
    this.amigoSafeImageView = amigoSafeImageView;
    this.amigoUpdateImage = amigoUpdateImage;
    this.amigoUpdateTime = amigoUpdateTime;
    this.layoutMap = layoutMap;
    this.locationCardView = locationCardView;
    this.mainTop = mainTop;
    this.viewpagerCardView = viewpagerCardView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmigoLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmigoLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent so it can build the root's layout parameters, but attaching is
    // always left to the step below. If attachToParent is true, parent must not be null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_amigo_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws when the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAmigoLocationBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that when a lookup fails the code after the block knows
    // which ID was missing.
    int id;
    // Each break jumps to the error path below; reaching the return inside means all thirteen
    // views were found. Lookups run in a fixed order and the first missing one is reported. For
    // example, if amigoAddress is found but amigoBatteryImage is not, id still holds
    // R.id.amigoBatteryImage when the block is left.
    missingId: {
      id = R.id.amigoAddress;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view has
      // the ID. Its generic result is cast on assignment, so a view of a different class with this
      // ID fails with ClassCastException.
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

      id = R.id.layoutMap;
      RelativeLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.locationCardView;
      CardView locationCardView = ViewBindings.findChildViewById(rootView, id);
      if (locationCardView == null) {
        break missingId;
      }

      id = R.id.main_top;
      ConstraintLayout mainTop = ViewBindings.findChildViewById(rootView, id);
      if (mainTop == null) {
        break missingId;
      }

      id = R.id.viewpagerCardView;
      CardView viewpagerCardView = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerCardView == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new FragmentAmigoLocationBinding((ConstraintLayout) rootView, amigoAddress,
          amigoBatteryImage, amigoBatteryText, amigoHeadImageView, amigoLocationRefresh, amigoName,
          amigoSafeImageView, amigoUpdateImage, amigoUpdateTime, layoutMap, locationCardView,
          mainTop, viewpagerCardView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout without a required ID fails when binding instead
    // of later, when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
