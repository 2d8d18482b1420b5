/*
 * Gives typed access to the views of the wifi_activity layout: two text views, a plain View, a
 * RecyclerView and a toolbar wrapped in the base back binding. bind finds the five children in
 * that order and stops at the first one absent, throwing with its resource name. A returned
 * instance therefore has every field non-null.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.setting.R;

public final class WifiActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView topText;

  @NonNull
  public final AppCompatTextView upTo;

  /**
   * Typed only as View, so no subclass behaviour is relied on for this child.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RecyclerView wifiRecyclerView;

  @NonNull
  public final AppActivityBaseBackBinding wifiToolbar;

  private WifiActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView topText, @NonNull AppCompatTextView upTo, @NonNull View view,
      @NonNull RecyclerView wifiRecyclerView, @NonNull AppActivityBaseBackBinding wifiToolbar) {
    this.rootView = rootView;
    this.topText = topText;
    this.upTo = upTo;
    this.view = view;
    this.wifiRecyclerView = wifiRecyclerView;
    this.wifiToolbar = wifiToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root, which bind
    // needs. The flag is honoured by addView, so true requires parent to be non-null.
    View root = inflater.inflate(R.layout.wifi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, the id that was being looked up is reported.
    int id;
    missingId: {
      id = R.id.topText;
      AppCompatTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.upTo;
      AppCompatTextView upTo = ViewBindings.findChildViewById(rootView, id);
      if (upTo == null) {
        break missingId;
      }

      id = R.id.view;
      // Looked up as a plain View, so any widget type with this id is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.wifiRecyclerView;
      RecyclerView wifiRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wifiRecyclerView == null) {
        break missingId;
      }

      id = R.id.wifiToolbar;
      View wifiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (wifiToolbar == null) {
        break missingId;
      }
      // The toolbar is an include, so its root is wrapped in the base back binding, which looks up
      // its own children.
      AppActivityBaseBackBinding binding_wifiToolbar = AppActivityBaseBackBinding.bind(wifiToolbar);

      return new WifiActivityBinding((ConstraintLayout) rootView, topText, upTo, view,
          wifiRecyclerView, binding_wifiToolbar);
    }
    // id holds the last lookup attempted: if topText and upTo are found but view is not, the
    // message names view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
