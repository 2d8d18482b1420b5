/*
 * Binds the item_add_class layout, whose ten required children are a checkbox, a card, a title,
 * two image views, four start/end text views and a plain view. Callers get an instance from
 * inflate, which creates a detached root and passes it to bind, or from bind on a view they
 * already hold. bind resolves the ids in the order classCheckbox, end, endImage, endValue,
 * itemCardView, start, startImage, startValue, title, view. Only after all ten are found does it
 * call the private constructor. Every field is final and non-null on any returned instance.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.setting.R;

public final class ItemAddClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox classCheckbox;

  @NonNull
  public final AppCompatTextView end;

  @NonNull
  public final AppCompatImageView endImage;

  @NonNull
  public final AppCompatTextView endValue;

  @NonNull
  public final CardView itemCardView;

  @NonNull
  public final AppCompatTextView start;

  @NonNull
  public final AppCompatImageView startImage;

  @NonNull
  public final AppCompatTextView startValue;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Typed as a plain View, so a child of any widget class carrying this id satisfies the lookup.
   * The other fields demand their exact declared types.
   */
  @NonNull
  public final View view;

  private ItemAddClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox classCheckbox, @NonNull AppCompatTextView end,
      @NonNull AppCompatImageView endImage, @NonNull AppCompatTextView endValue,
      @NonNull CardView itemCardView, @NonNull AppCompatTextView start,
      @NonNull AppCompatImageView startImage, @NonNull AppCompatTextView startValue,
      @NonNull AppCompatTextView title, @NonNull View view) {
    this.rootView = rootView;
    this.classCheckbox = classCheckbox;
    this.end = end;
    this.endImage = endImage;
    this.endValue = endValue;
    this.itemCardView = itemCardView;
    this.start = start;
    this.startImage = startImage;
    this.startValue = startValue;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the parent only lends layout parameters and
    // the root is left for the caller to place.
    View root = inflater.inflate(R.layout.item_add_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddClassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.classCheckbox;
      // The generic lookup's result is cast to the declared type on assignment. A child with this
      // id but another widget class therefore causes a ClassCastException rather than the
      // missing-view error.
      AppCompatCheckBox classCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (classCheckbox == null) {
        break missingId;
      }

      id = R.id.end;
      AppCompatTextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.endImage;
      AppCompatImageView endImage = ViewBindings.findChildViewById(rootView, id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.endValue;
      AppCompatTextView endValue = ViewBindings.findChildViewById(rootView, id);
      if (endValue == null) {
        break missingId;
      }

      id = R.id.itemCardView;
      CardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      id = R.id.start;
      AppCompatTextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.startImage;
      AppCompatImageView startImage = ViewBindings.findChildViewById(rootView, id);
      if (startImage == null) {
        break missingId;
      }

      id = R.id.startValue;
      AppCompatTextView startValue = ViewBindings.findChildViewById(rootView, id);
      if (startValue == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Five of them share the type
      // AppCompatTextView, so a swap among those would still compile.
      return new ItemAddClassBinding((ConstraintLayout) rootView, classCheckbox, end, endImage,
          endValue, itemCardView, start, startImage, startValue, title, view);
    }
    // For example, if only title is absent, id holds R.id.title here and the message names that
    // entry; the lookup of view is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
