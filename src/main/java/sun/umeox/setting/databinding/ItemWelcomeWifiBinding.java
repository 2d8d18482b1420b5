/*
 * Binds the item_welcome_wifi layout: inflate creates the views and calls bind. bind looks up six
 * required children by id and builds an instance holding them together with the root. If any child
 * is absent, bind throws with the resource name of the first missing id instead of returning a
 * partial object.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.setting.R;

public final class ItemWelcomeWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView footMenuText;

  @NonNull
  public final AppCompatTextView footText;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView wifiImageView;

  /**
   * Exposed exactly as found in the layout. This class attaches no adapter or layout manager, so
   * the list shows nothing until a caller sets them.
   */
  @NonNull
  public final RecyclerView wifiRecyclerView;

  private ItemWelcomeWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView footMenuText, @NonNull AppCompatTextView footText,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView wifiImageView, @NonNull RecyclerView wifiRecyclerView) {
    this.rootView = rootView;
    this.footMenuText = footMenuText;
    this.footText = footText;
    this.subTitle = subTitle;
    this.title = title;
    this.wifiImageView = wifiImageView;
    this.wifiRecyclerView = wifiRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that LayoutParams match it; attaching happens below, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_welcome_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeWifiBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it set to the child that
    // wasn't found. For example, if the first four lookups succeed and wifiImageView is absent,
    // wifiImageView is reported.
    missingId: {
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

      id = R.id.wifiImageView;
      AppCompatImageView wifiImageView = ViewBindings.findChildViewById(rootView, id);
      if (wifiImageView == null) {
        break missingId;
      }

      id = R.id.wifiRecyclerView;
      RecyclerView wifiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wifiRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ItemWelcomeWifiBinding((ConstraintLayout) rootView, footMenuText, footText,
          subTitle, title, wifiImageView, wifiRecyclerView);
    }
    // Error path, reached only by a break from the block above; the message carries the full
    // resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
