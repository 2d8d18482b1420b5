/*
 * Binds the journal list item layout. inflate turns the layout resource into a view tree and
 * passes its root to bind. bind looks up eight required child views by id beneath that root and
 * hands them to the private constructor, which stores them in final fields. Each public field is
 * set once and is never null, because bind returns only after every lookup succeeds and otherwise
 * throws, naming the first absent id. getRoot hands back the same root view that bind received.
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

public final class AmigoItemNodeJournalItemBinding implements ViewBinding {
  /**
   * Root passed to bind. bind casts it to ConstraintLayout, so a layout whose top view is another
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Barrier fields are held like any other child, and bind requires them to be present
   * just as it does the visible views.
   */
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
   * Private, so bind is the only way to build an instance. It stores references without checking
   * them and relies on bind having already rejected nulls.
   */
  private AmigoItemNodeJournalItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barr,
      @NonNull Barrier bottomBarr, @NonNull CardView itemCardView,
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
  public static AmigoItemNodeJournalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AmigoItemNodeJournalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so parent only shapes
    // the layout params. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.amigo_item_node_journal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmigoItemNodeJournalItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    // Checks run in the order below, so when several views are missing only the first is reported.
    // For example, with bottomBarr and typeImageView both absent, id holds R.id.bottomBarr when
    // the block exits.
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

      return new AmigoItemNodeJournalItemBinding((ConstraintLayout) rootView, barr, bottomBarr,
          itemCardView, startTextView, startTimeTextView, topBarrierBarr, typeAndDurationTextView,
          typeImageView);
    }
    // Turns the id into its full resource name, of the form package:id/entry, for the message.
    // getResourceName itself throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
