/*
 * Binds the twenty-four required children of the add_new_profile_activity layout to public final
 * fields. These are an image view, an edit text, a radio group with two radio buttons, three
 * parallel sets of views for birthday, height and weight, two cards, several text views, a button
 * and an included toolbar. inflate hands the inflated root to bind, which looks up every child by
 * id and passes them in field order to the private constructor. A missing child aborts with a
 * NullPointerException naming it, so every field of a built instance is non-null.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.setting.R;

public final class AddNewProfileActivityBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView babyPhoto;

  @NonNull
  public final AppCompatTextView birthday;

  @NonNull
  public final AppCompatImageView birthdayImage;

  /**
   * Birthday, height and weight each have a text view, an end text view, an image and a
   * ConstraintLayout. All of these are looked up from the root, not from their container, so
   * moving one out of its container does not break binding as long as the id stays in the layout.
   */
  @NonNull
  public final ConstraintLayout birthdayLayout;

  @NonNull
  public final RadioButton boyButton;

  @NonNull
  public final AppCompatButton continueBind;

  @NonNull
  public final CardView continueCardView;

  @NonNull
  public final AppCompatEditText createNameEdit;

  @NonNull
  public final AppCompatTextView endBirthday;

  @NonNull
  public final AppCompatTextView endHeight;

  @NonNull
  public final AppCompatTextView endWeight;

  @NonNull
  public final AppCompatTextView foundTextView;

  /**
   * The group and its two buttons are bound as separate fields. Nothing here ties boyButton or
   * girlButton to genderGroup, so a button moved outside the group still binds.
   */
  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final RadioButton girlButton;

  @NonNull
  public final AppCompatTextView height;

  @NonNull
  public final AppCompatImageView heightImage;

  @NonNull
  public final ConstraintLayout heightLayout;

  @NonNull
  public final AppCompatTextView selectedTextview;

  @NonNull
  public final CardView successCardView;

  /**
   * A nested binding of the included layout; its views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final AppActivityBaseBackBinding toolbar;

  @NonNull
  public final AppCompatTextView weight;

  @NonNull
  public final AppCompatImageView weightImage;

  @NonNull
  public final ConstraintLayout weightLayout;

  /**
   * Takes twenty-five positional arguments, many sharing a type such as AppCompatTextView. A
   * reordered argument therefore compiles yet binds a field to the wrong view, so the order must
   * match the call at the end of bind.
   */
  private AddNewProfileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView babyPhoto, @NonNull AppCompatTextView birthday,
      @NonNull AppCompatImageView birthdayImage, @NonNull ConstraintLayout birthdayLayout,
      @NonNull RadioButton boyButton, @NonNull AppCompatButton continueBind,
      @NonNull CardView continueCardView, @NonNull AppCompatEditText createNameEdit,
      @NonNull AppCompatTextView endBirthday, @NonNull AppCompatTextView endHeight,
      @NonNull AppCompatTextView endWeight, @NonNull AppCompatTextView foundTextView,
      @NonNull RadioGroup genderGroup, @NonNull LinearLayout genderLayout,
      @NonNull RadioButton girlButton, @NonNull AppCompatTextView height,
      @NonNull AppCompatImageView heightImage, @NonNull ConstraintLayout heightLayout,
      @NonNull AppCompatTextView selectedTextview, @NonNull CardView successCardView,
      @NonNull AppActivityBaseBackBinding toolbar, @NonNull AppCompatTextView weight,
      @NonNull AppCompatImageView weightImage, @NonNull ConstraintLayout weightLayout) {
    this.rootView = rootView;
    this.babyPhoto = babyPhoto;
    this.birthday = birthday;
    this.birthdayImage = birthdayImage;
    this.birthdayLayout = birthdayLayout;
    this.boyButton = boyButton;
    this.continueBind = continueBind;
    this.continueCardView = continueCardView;
    this.createNameEdit = createNameEdit;
    this.endBirthday = endBirthday;
    this.endHeight = endHeight;
    this.endWeight = endWeight;
    this.foundTextView = foundTextView;
    this.genderGroup = genderGroup;
    this.genderLayout = genderLayout;
    this.girlButton = girlButton;
    this.height = height;
    this.heightImage = heightImage;
    this.heightLayout = heightLayout;
    this.selectedTextview = selectedTextview;
    this.successCardView = successCardView;
    this.toolbar = toolbar;
    this.weight = weight;
    this.weightImage = weightImage;
    this.weightLayout = weightLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind expects; true would make
    // it return the parent instead. With attachToParent true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.add_new_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order and leave at the first miss, with id still set to it.
    // For example, if weightLayout and birthday are both absent, bind reports birthday, the
    // earlier of the two.
    missingId: {
      id = R.id.babyPhoto;
      // A view carrying this id but of another class fails the unchecked generic cast with
      // ClassCastException rather than being reported missing.
      AppCompatImageView babyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (babyPhoto == null) {
        break missingId;
      }

      id = R.id.birthday;
      AppCompatTextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayImage;
      AppCompatImageView birthdayImage = ViewBindings.findChildViewById(rootView, id);
      if (birthdayImage == null) {
        break missingId;
      }

      id = R.id.birthdayLayout;
      ConstraintLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.boyButton;
      RadioButton boyButton = ViewBindings.findChildViewById(rootView, id);
      if (boyButton == null) {
        break missingId;
      }

      id = R.id.continueBind;
      AppCompatButton continueBind = ViewBindings.findChildViewById(rootView, id);
      if (continueBind == null) {
        break missingId;
      }

      // continueCardView, foundTextView, selectedTextview, successCardView and toolbar share id
      // names with the existing-profile layout, so both bindings look them up through the same
      // R.id constants.
      id = R.id.continueCardView;
      CardView continueCardView = ViewBindings.findChildViewById(rootView, id);
      if (continueCardView == null) {
        break missingId;
      }

      id = R.id.createNameEdit;
      AppCompatEditText createNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (createNameEdit == null) {
        break missingId;
      }

      id = R.id.endBirthday;
      AppCompatTextView endBirthday = ViewBindings.findChildViewById(rootView, id);
      if (endBirthday == null) {
        break missingId;
      }

      id = R.id.endHeight;
      AppCompatTextView endHeight = ViewBindings.findChildViewById(rootView, id);
      if (endHeight == null) {
        break missingId;
      }

      id = R.id.endWeight;
      AppCompatTextView endWeight = ViewBindings.findChildViewById(rootView, id);
      if (endWeight == null) {
        break missingId;
      }

      id = R.id.foundTextView;
      AppCompatTextView foundTextView = ViewBindings.findChildViewById(rootView, id);
      if (foundTextView == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.girlButton;
      RadioButton girlButton = ViewBindings.findChildViewById(rootView, id);
      if (girlButton == null) {
        break missingId;
      }

      id = R.id.height;
      AppCompatTextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.heightImage;
      AppCompatImageView heightImage = ViewBindings.findChildViewById(rootView, id);
      if (heightImage == null) {
        break missingId;
      }

      id = R.id.heightLayout;
      ConstraintLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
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
      // The toolbar is an included layout, found as a plain View and then wrapped by its own
      // binding class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

      id = R.id.weight;
      AppCompatTextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weightImage;
      AppCompatImageView weightImage = ViewBindings.findChildViewById(rootView, id);
      if (weightImage == null) {
        break missingId;
      }

      id = R.id.weightLayout;
      ConstraintLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      // Only reached after all twenty-four lookups succeed. The argument order here must match the
      // constructor, and the root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new AddNewProfileActivityBinding((ConstraintLayout) rootView, babyPhoto, birthday,
          birthdayImage, birthdayLayout, boyButton, continueBind, continueCardView, createNameEdit,
          endBirthday, endHeight, endWeight, foundTextView, genderGroup, genderLayout, girlButton,
          height, heightImage, heightLayout, selectedTextview, successCardView, binding_toolbar,
          weight, weightImage, weightLayout);
    }
    // The id names the first missing child. getResourceName gives a name of the form
    // package:id/entry, for example one ending in id/birthday for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
