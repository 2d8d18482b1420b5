/*
 * Binds the item_limit_layout tree, holding its root, three linear progress indicators and two
 * text views as final fields. inflate builds the tree and hands it to bind. bind resolves every ID
 * in field order and either returns a binding with all five references set or throws on the first
 * one that is absent.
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

public final class ItemLimitLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressbar;

  /**
   * Separate ID from progressbar; bind requires all three indicators, so the layout must declare
   * each of them.
   */
  @NonNull
  public final LinearProgressIndicator progressbarr;

  /**
   * A third indicator under its own ID, required in the same way as the other two.
   */
  @NonNull
  public final LinearProgressIndicator progressbarrr;

  @NonNull
  public final AppCompatTextView screenTime;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private so that only bind, after five successful lookups, can build an instance; the three
   * indicator arguments share a type, so their order must match bind's call.
   */
  private ItemLimitLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator progressbar,
      @NonNull LinearProgressIndicator progressbarr,
      @NonNull LinearProgressIndicator progressbarrr, @NonNull AppCompatTextView screenTime,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.progressbarr = progressbarr;
    this.progressbarrr = progressbarrr;
    this.screenTime = screenTime;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not the parent, comes back for bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_limit_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves id at the failed ID. For example, if progressbar resolves but progressbarr
    // does not, id is R.id.progressbarr, and screenTime and title are never looked up.
    missingId: {
      id = R.id.progressbar;
      LinearProgressIndicator progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.progressbarr;
      LinearProgressIndicator progressbarr = ViewBindings.findChildViewById(rootView, id);
      if (progressbarr == null) {
        break missingId;
      }

      id = R.id.progressbarrr;
      LinearProgressIndicator progressbarrr = ViewBindings.findChildViewById(rootView, id);
      if (progressbarrr == null) {
        break missingId;
      }

      id = R.id.screenTime;
      AppCompatTextView screenTime = ViewBindings.findChildViewById(rootView, id);
      if (screenTime == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a wrong root type throws
      // ClassCastException only when no child is missing.
      return new ItemLimitLayoutBinding((ConstraintLayout) rootView, progressbar, progressbarr,
          progressbarrr, screenTime, title);
    }
    // The integer ID is turned into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
