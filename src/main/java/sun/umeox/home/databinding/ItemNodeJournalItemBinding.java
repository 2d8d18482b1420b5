/*
 * Inflates or wraps item_node_journal_item and exposes typed references to its eight required
 * children: three Barrier helpers, a card, three texts and an image. Every path goes through bind,
 * which checks the children one by one in field order and stops at the first missing one, so a
 * returned binding never holds a null field. Barriers are bound like any other view, so removing
 * one from the layout makes bind throw even if no code uses that field.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.home.R;

public final class ItemNodeJournalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barr;

  @NonNull
  public final Barrier bottomBarr;

  @NonNull
  public final CardView itemCardView;

  @NonNull
  public final AppCompatTextView startTextView;

  @NonNull
  public final AppCompatTextView startTimeTextView;

  @NonNull
  public final Barrier topBarrierBarr;

  @NonNull
  public final AppCompatTextView typeAndDurationTextView;

  @NonNull
  public final AppCompatImageView typeImageView;

  /**
   * Private constructor; bind is its only caller, and it passes views that have already passed
   * their null checks.
   */
  private ItemNodeJournalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barr, @NonNull Barrier bottomBarr, @NonNull CardView itemCardView,
      @NonNull AppCompatTextView startTextView, @NonNull AppCompatTextView startTimeTextView,
      @NonNull Barrier topBarrierBarr, @NonNull AppCompatTextView typeAndDurationTextView,
      @NonNull AppCompatImageView typeImageView) {
    this.rootView = rootView;
    this.barr = barr;
    this.bottomBarr = bottomBarr;
    this.itemCardView = itemCardView;
    this.startTextView = startTextView;
    this.startTimeTextView = startTimeTextView;
    this.topBarrierBarr = topBarrierBarr;
    this.typeAndDurationTextView = typeAndDurationTextView;
    this.typeImageView = typeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeJournalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeJournalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the item layout params from the parent without
    // attaching it; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_node_journal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeJournalItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, so when several views are missing the message names only the
    // earliest, for example barr before typeImageView, and correcting one missing view can reveal
    // the next.
    missingId: {
      id = R.id.barr;
      Barrier barr = ViewBindings.findChildViewById(rootView, id);
      if (barr == null) {
        break missingId;
      }

      id = R.id.bottomBarr;
      Barrier bottomBarr = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarr == null) {
        break missingId;
      }

      id = R.id.itemCardView;
      CardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      id = R.id.startTextView;
      AppCompatTextView startTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTextView == null) {
        break missingId;
      }

      id = R.id.startTimeTextView;
      AppCompatTextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.topBarrierBarr;
      Barrier topBarrierBarr = ViewBindings.findChildViewById(rootView, id);
      if (topBarrierBarr == null) {
        break missingId;
      }

      id = R.id.typeAndDurationTextView;
      AppCompatTextView typeAndDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeAndDurationTextView == null) {
        break missingId;
      }

      id = R.id.typeImageView;
      AppCompatImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast means the inflated root must be a
      // ConstraintLayout.
      return new ItemNodeJournalItemBinding((ConstraintLayout) rootView, barr, bottomBarr,
          itemCardView, startTextView, startTimeTextView, topBarrierBarr, typeAndDurationTextView,
          typeImageView);
    }
    // getResourceName turns the integer id into its full resource name, which makes the exception
    // text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
