/*
 * Binds the settings_activity_foot layout, a ConstraintLayout root, to ten typed fields. Three
 * sets, named about, add and placeholder, each pair a CommonTextView with a CardView and a
 * ConstraintLayout, and one plain View is named line. The inflate overloads inflate the layout
 * detached, attach it only on request, and call bind. Bind searches all ten ids in field order and
 * builds a binding only when every one is found, so no field of a returned instance is null. The
 * first missing id stops the search and is reported in a NullPointerException.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;
import sun.umeox.base.widget.text.CommonTextView;

public final class SettingsActivityFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTextView about;

  @NonNull
  public final CardView aboutCardView;

  @NonNull
  public final ConstraintLayout aboutLayout;

  @NonNull
  public final CommonTextView add;

  @NonNull
  public final CardView addCardView;

  @NonNull
  public final ConstraintLayout addLayout;

  /**
   * Declared only as View, so a view of any widget class with this id satisfies the binding.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CommonTextView placeholder;

  @NonNull
  public final CardView placeholderCardView;

  @NonNull
  public final ConstraintLayout placeholderLayout;

  private SettingsActivityFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTextView about, @NonNull CardView aboutCardView,
      @NonNull ConstraintLayout aboutLayout, @NonNull CommonTextView add,
      @NonNull CardView addCardView, @NonNull ConstraintLayout addLayout, @NonNull View line,
      @NonNull CommonTextView placeholder, @NonNull CardView placeholderCardView,
      @NonNull ConstraintLayout placeholderLayout) {
    this.rootView = rootView;
    this.about = about;
    this.aboutCardView = aboutCardView;
    this.aboutLayout = aboutLayout;
    this.add = add;
    this.addCardView = addCardView;
    this.addLayout = addLayout;
    this.line = line;
    this.placeholder = placeholder;
    this.placeholderCardView = placeholderCardView;
    this.placeholderLayout = placeholderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.settings_activity_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityFootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in field order, and each sets id first. Say about through addLayout are
    // found but line is not: the search stops at the seventh check, the message names line, and
    // the three placeholder views are never searched.
    missingId: {
      id = R.id.about;
      // findChildViewById returns the found view cast to the variable's type. A view with this id
      // but a different class therefore throws ClassCastException at this assignment rather than
      // reaching the null check. The same holds for every typed lookup below.
      CommonTextView about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.aboutCardView;
      CardView aboutCardView = ViewBindings.findChildViewById(rootView, id);
      if (aboutCardView == null) {
        break missingId;
      }

      id = R.id.aboutLayout;
      ConstraintLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.add;
      CommonTextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addCardView;
      CardView addCardView = ViewBindings.findChildViewById(rootView, id);
      if (addCardView == null) {
        break missingId;
      }

      id = R.id.addLayout;
      ConstraintLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.placeholder;
      CommonTextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.placeholderCardView;
      CardView placeholderCardView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderCardView == null) {
        break missingId;
      }

      id = R.id.placeholderLayout;
      ConstraintLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SettingsActivityFootBinding((ConstraintLayout) rootView, about, aboutCardView,
          aboutLayout, add, addCardView, addLayout, line, placeholder, placeholderCardView,
          placeholderLayout);
    }
    // getResourceName yields a package:type/entry string, so a missing line view produces a
    // message ending in "id/line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
