/*
 * Inflates the item_family_type layout and binds six required children, among them a nested
 * ConstraintLayout and a CardView, alongside the ConstraintLayout root. Creation always goes
 * through bind, which resolves the children by resource ID in declaration order and throws on the
 * first one not found.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.setting.R;

public final class ItemFamilyTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addType;

  @NonNull
  public final ConstraintLayout button;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView type;

  @NonNull
  public final CardView typeCardView;

  private ItemFamilyTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addType, @NonNull ConstraintLayout button,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView type, @NonNull CardView typeCardView) {
    this.rootView = rootView;
    this.addType = addType;
    this.button = button;
    this.text = text;
    this.title = title;
    this.type = type;
    this.typeCardView = typeCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyTypeBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its resource ID for the error message.
    int id;
    // Any null lookup breaks to the throw after this block with id at the failed lookup; with
    // addType, button and text found but title missing, the message names R.id.title.
    missingId: {
      id = R.id.addType;
      AppCompatTextView addType = ViewBindings.findChildViewById(rootView, id);
      if (addType == null) {
        break missingId;
      }

      id = R.id.button;
      // button is a separate ConstraintLayout found inside the root, not the root itself; if the
      // view with this ID is of another class, the cast on the generic result throws
      // ClassCastException.
      ConstraintLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatImageView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.typeCardView;
      CardView typeCardView = ViewBindings.findChildViewById(rootView, id);
      if (typeCardView == null) {
        break missingId;
      }

      // The root itself must also be a ConstraintLayout for this cast to succeed.
      return new ItemFamilyTypeBinding((ConstraintLayout) rootView, addType, button, text, title,
          type, typeCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the missing ID, not its raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
