/*
 * Inflates the item_safe layout and binds its ConstraintLayout root, three text views and an image
 * to final fields. bind resolves address, safeIco, time and type by resource ID in order and
 * throws for the first absent one; the field all is simply the root.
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

public final class ItemSafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final ConstraintLayout all;

  @NonNull
  public final ShapeableImageView safeIco;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView type;

  private ItemSafeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView address,
      @NonNull ConstraintLayout all, @NonNull ShapeableImageView safeIco,
      @NonNull AppCompatTextView time, @NonNull AppCompatTextView type) {
    this.rootView = rootView;
    this.address = address;
    this.all = all;
    this.safeIco = safeIco;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: unattached root, no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below, not by the inflater, so a true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.item_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource ID for the error message.
    int id;
    // A null lookup breaks out to the throw with id set to that lookup's ID; e.g. if address is
    // present but safeIco is not, R.id.safeIco is reported.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // all needs no lookup and does not touch id: it is the root cast to ConstraintLayout, so all
      // and getRoot are the same view, and a root of another type throws ClassCastException here.
      ConstraintLayout all = (ConstraintLayout) rootView;

      id = R.id.safeIco;
      ShapeableImageView safeIco = ViewBindings.findChildViewById(rootView, id);
      if (safeIco == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemSafeBinding((ConstraintLayout) rootView, address, all, safeIco, time, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
