/*
 * Binds the ten required children of the add_existing_profile_activity layout (three cards, a
 * list, two buttons, three text views and an included toolbar) to public final fields. Callers
 * either inflate the layout or pass an already inflated root to bind. bind finds each child by id
 * and hands them to the private constructor. The toolbar is exposed as a nested binding rather
 * than as a bare view. Any missing child stops construction with a NullPointerException, so a
 * built instance never holds a null field.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.setting.R;

public final class AddExistingProfileActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView continueCardView;

  @NonNull
  public final CardView createCardView;

  /**
   * Only bound here; nothing in this class sets an adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView deviceInfoRecycler;

  @NonNull
  public final AppCompatButton existingContinue;

  @NonNull
  public final AppCompatButton existingCreateNew;

  @NonNull
  public final AppCompatTextView foundTextView;

  @NonNull
  public final AppCompatTextView orTextView;

  @NonNull
  public final AppCompatTextView selectedTextview;

  @NonNull
  public final CardView successCardView;

  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  /**
   * Takes the views positionally in field order. Several arguments share a type, such as the three
   * CardViews, so a swapped pair would still compile but bind fields to the wrong views.
   */
  private AddExistingProfileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView continueCardView, @NonNull CardView createCardView,
      @NonNull RecyclerView deviceInfoRecycler, @NonNull AppCompatButton existingContinue,
      @NonNull AppCompatButton existingCreateNew, @NonNull AppCompatTextView foundTextView,
      @NonNull AppCompatTextView orTextView, @NonNull AppCompatTextView selectedTextview,
      @NonNull CardView successCardView, @NonNull AppActivityBaseBackBinding toolbar) {
    this.rootView = rootView;
    this.continueCardView = continueCardView;
    this.createCardView = createCardView;
    this.deviceInfoRecycler = deviceInfoRecycler;
    this.existingContinue = existingContinue;
    this.existingCreateNew = existingCreateNew;
    this.foundTextView = foundTextView;
    this.orTextView = orTextView;
    this.selectedTextview = selectedTextview;
    this.successCardView = successCardView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddExistingProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddExistingProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root. The parent, if any, only
    // provides layout params until the root is added by hand below.
    View root = inflater.inflate(R.layout.add_existing_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddExistingProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order and stop at the first miss, with id already set to it.
    // For example, if both orTextView and toolbar are absent, only orTextView is reported.
    missingId: {
      id = R.id.continueCardView;
      CardView continueCardView = ViewBindings.findChildViewById(rootView, id);
      if (continueCardView == null) {
        break missingId;
      }

      id = R.id.createCardView;
      CardView createCardView = ViewBindings.findChildViewById(rootView, id);
      if (createCardView == null) {
        break missingId;
      }

      id = R.id.deviceInfoRecycler;
      RecyclerView deviceInfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoRecycler == null) {
        break missingId;
      }

      id = R.id.existingContinue;
      AppCompatButton existingContinue = ViewBindings.findChildViewById(rootView, id);
      if (existingContinue == null) {
        break missingId;
      }

      id = R.id.existingCreateNew;
      AppCompatButton existingCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (existingCreateNew == null) {
        break missingId;
      }

      id = R.id.foundTextView;
      AppCompatTextView foundTextView = ViewBindings.findChildViewById(rootView, id);
      if (foundTextView == null) {
        break missingId;
      }

      id = R.id.orTextView;
      AppCompatTextView orTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.id.selectedTextview;
      AppCompatTextView selectedTextview = ViewBindings.findChildViewById(rootView, id);
      if (selectedTextview == null) {
        break missingId;
      }

      id = R.id.successCardView;
      CardView successCardView = ViewBindings.findChildViewById(rootView, id);
      if (successCardView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included layout's root is fetched as a plain View, then wrapped by the included
      // layout's own binding class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      // Reached only when all ten lookups succeeded. Casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new AddExistingProfileActivityBinding((ConstraintLayout) rootView, continueCardView,
          createCardView, deviceInfoRecycler, existingContinue, existingCreateNew, foundTextView,
          orTextView, selectedTextview, successCardView, binding_toolbar);
    }
    // getResourceName yields a name of the form package:id/entry for the id left by the failing
    // lookup. The local shares its spelling with the label, which Java allows because labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
