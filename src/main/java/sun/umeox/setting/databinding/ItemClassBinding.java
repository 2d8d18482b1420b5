/*
 * Holds the switch, detail image, card, and the time, hint, repeat and title text views of the
 * item_class layout as final fields filled once in bind. Callers inflate through either inflate
 * method or pass an existing root to bind. bind looks up twelve children by id in a fixed order
 * and builds the holder only when all are present, so every public field is non-null afterwards.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.setting.R;

public final class ItemClassBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat classSwitch;

  @NonNull
  public final AppCompatImageView detail;

  @NonNull
  public final AppCompatTextView hintOne;

  @NonNull
  public final AppCompatTextView hintThree;

  @NonNull
  public final AppCompatTextView hintTwo;

  /**
   * Obtained by id lookup, separately from the root view that getRoot returns.
   */
  @NonNull
  public final CardView itemCardView;

  @NonNull
  public final AppCompatTextView repeat;

  @NonNull
  public final AppCompatTextView repeatDay;

  @NonNull
  public final AppCompatTextView timeOne;

  @NonNull
  public final AppCompatTextView timeThree;

  @NonNull
  public final AppCompatTextView timeTwo;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemClassBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat classSwitch,
      @NonNull AppCompatImageView detail, @NonNull AppCompatTextView hintOne,
      @NonNull AppCompatTextView hintThree, @NonNull AppCompatTextView hintTwo,
      @NonNull CardView itemCardView, @NonNull AppCompatTextView repeat,
      @NonNull AppCompatTextView repeatDay, @NonNull AppCompatTextView timeOne,
      @NonNull AppCompatTextView timeThree, @NonNull AppCompatTextView timeTwo,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.classSwitch = classSwitch;
    this.detail = detail;
    this.hintOne = hintOne;
    this.hintThree = hintThree;
    this.hintTwo = hintTwo;
    this.itemCardView = itemCardView;
    this.repeat = repeat;
    this.repeatDay = repeatDay;
    this.timeOne = timeOne;
    this.timeThree = timeThree;
    this.timeTwo = timeTwo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: the returned root is detached
    // and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below does it, so a true attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed,
    // skipping the constructor and reaching the throw below.
    missingId: {
      id = R.id.classSwitch;
      SwitchCompat classSwitch = ViewBindings.findChildViewById(rootView, id);
      if (classSwitch == null) {
        break missingId;
      }

      id = R.id.detail;
      AppCompatImageView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.hintOne;
      AppCompatTextView hintOne = ViewBindings.findChildViewById(rootView, id);
      if (hintOne == null) {
        break missingId;
      }

      // Lookups follow alphabetical order, so hintThree is checked before hintTwo; with both
      // missing, the error names hintThree.
      id = R.id.hintThree;
      AppCompatTextView hintThree = ViewBindings.findChildViewById(rootView, id);
      if (hintThree == null) {
        break missingId;
      }

      id = R.id.hintTwo;
      AppCompatTextView hintTwo = ViewBindings.findChildViewById(rootView, id);
      if (hintTwo == null) {
        break missingId;
      }

      id = R.id.itemCardView;
      CardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      id = R.id.repeat;
      AppCompatTextView repeat = ViewBindings.findChildViewById(rootView, id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.repeatDay;
      AppCompatTextView repeatDay = ViewBindings.findChildViewById(rootView, id);
      if (repeatDay == null) {
        break missingId;
      }

      id = R.id.timeOne;
      AppCompatTextView timeOne = ViewBindings.findChildViewById(rootView, id);
      if (timeOne == null) {
        break missingId;
      }

      id = R.id.timeThree;
      AppCompatTextView timeThree = ViewBindings.findChildViewById(rootView, id);
      if (timeThree == null) {
        break missingId;
      }

      id = R.id.timeTwo;
      AppCompatTextView timeTwo = ViewBindings.findChildViewById(rootView, id);
      if (timeTwo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemClassBinding((ConstraintLayout) rootView, classSwitch, detail, hintOne,
          hintThree, hintTwo, itemCardView, repeat, repeatDay, timeOne, timeThree, timeTwo, title);
    }
    // getResourceName yields a package:type/entry form, so a missing title gives a message ending
    // in :id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
