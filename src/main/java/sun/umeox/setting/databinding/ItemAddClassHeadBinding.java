/*
 * Binds item_add_class_head, which holds two parallel groups of four children, one for name and
 * one for repeat. Each group is a text view, a card, an image view and a second text view. bind
 * looks them up group by group, name first, and constructs the instance only after all eight are
 * found, throwing a NullPointerException for the first absent id. The inflate overloads differ
 * only in whether a parent supplies layout parameters and receives the new root. Every public
 * field is final and non-null on a returned instance.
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

public final class ItemAddClassHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final CardView nameCarView;

  @NonNull
  public final AppCompatImageView nameGo;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView repeat;

  @NonNull
  public final CardView repeatCardView;

  @NonNull
  public final AppCompatImageView repeatGo;

  @NonNull
  public final AppCompatTextView repeatText;

  private ItemAddClassHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView name, @NonNull CardView nameCarView,
      @NonNull AppCompatImageView nameGo, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView repeat, @NonNull CardView repeatCardView,
      @NonNull AppCompatImageView repeatGo, @NonNull AppCompatTextView repeatText) {
    this.rootView = rootView;
    this.name = name;
    this.nameCarView = nameCarView;
    this.nameGo = nameGo;
    this.nameText = nameText;
    this.repeat = repeat;
    this.repeatCardView = repeatCardView;
    this.repeatGo = repeatGo;
    this.repeatText = repeatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddClassHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created without layout parameters from a
    // parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddClassHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_class_head, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here would throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddClassHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameCarView;
      // As with each lookup, the result is cast to CardView on assignment, so a child with this id
      // but another class fails with ClassCastException.
      CardView nameCarView = ViewBindings.findChildViewById(rootView, id);
      if (nameCarView == null) {
        break missingId;
      }

      id = R.id.nameGo;
      AppCompatImageView nameGo = ViewBindings.findChildViewById(rootView, id);
      if (nameGo == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.repeat;
      AppCompatTextView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.repeatCardView;
      CardView repeatCardView = ViewBindings.findChildViewById(rootView, id);
      if (repeatCardView == null) {
        break missingId;
      }

      id = R.id.repeatGo;
      AppCompatImageView repeatGo = ViewBindings.findChildViewById(rootView, id);
      if (repeatGo == null) {
        break missingId;
      }

      id = R.id.repeatText;
      AppCompatTextView repeatText = ViewBindings.findChildViewById(rootView, id);
      if (repeatText == null) {
        break missingId;
      }

      // The eight views are passed in lookup order. name, nameText, repeat and repeatText share
      // one type, so only their position keeps them apart.
      return new ItemAddClassHeadBinding((ConstraintLayout) rootView, name, nameCarView, nameGo,
          nameText, repeat, repeatCardView, repeatGo, repeatText);
    }
    // If nameCarView is the first missing child, id still holds R.id.nameCarView and the message
    // names that entry; the later ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
