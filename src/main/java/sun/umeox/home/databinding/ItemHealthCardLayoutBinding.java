/*
 * Holds typed references to the item_health_card_layout root, its three text views and its linear
 * progress indicator. Callers create it through inflate or bind, and bind either fills every field
 * or throws.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import sun.umeox.home.R;

public final class ItemHealthCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView currentHeart;

  @NonNull
  public final AppCompatTextView heart;

  @NonNull
  public final LinearProgressIndicator progressbar;

  @NonNull
  public final AppCompatTextView startText;

  /**
   * Called only from bind, after each lookup has returned a view.
   */
  private ItemHealthCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currentHeart, @NonNull AppCompatTextView heart,
      @NonNull LinearProgressIndicator progressbar, @NonNull AppCompatTextView startText) {
    this.rootView = rootView;
    this.currentHeart = currentHeart;
    this.heart = heart;
    this.progressbar = progressbar;
    this.startText = startText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and no attachment, leaving its placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root itself, which bind needs; parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.item_health_card_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthCardLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any break skips the return and leaves id at the failing ID. For example, with both text
    // views present but the indicator absent, id is R.id.progressbar and startText is never looked
    // up.
    missingId: {
      id = R.id.current_heart;
      AppCompatTextView currentHeart = ViewBindings.findChildViewById(rootView, id);
      if (currentHeart == null) {
        break missingId;
      }

      id = R.id.heart;
      AppCompatTextView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LinearProgressIndicator progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.startText;
      AppCompatTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemHealthCardLayoutBinding((ConstraintLayout) rootView, currentHeart, heart,
          progressbar, startText);
    }
    // The exception message carries the resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
