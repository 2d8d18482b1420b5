/*
 * Inflates the item_family layout and binds its ConstraintLayout root and five required children
 * to final fields. inflate produces the view tree and hands it to bind, which finds admin, head,
 * name, phone and view by resource ID and either builds the holder or throws for the first absent
 * one.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sun.umeox.setting.R;

public final class ItemFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView admin;

  @NonNull
  public final ShapeableImageView head;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final View view;

  private ItemFamilyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView admin,
      @NonNull ShapeableImageView head, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView phone, @NonNull View view) {
    this.rootView = rootView;
    this.admin = admin;
    this.head = head;
    this.name = name;
    this.phone = phone;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater; a true value with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource ID for the error message.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id still
    // naming the failed lookup: e.g. if phone is missing, the message names R.id.phone and view is
    // never looked up.
    missingId: {
      id = R.id.admin;
      AppCompatTextView admin = ViewBindings.findChildViewById(rootView, id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.head;
      ShapeableImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast needs the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ItemFamilyBinding((ConstraintLayout) rootView, admin, head, name, phone, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
