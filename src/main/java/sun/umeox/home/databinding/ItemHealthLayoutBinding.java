/*
 * Exposes the item_health_layout tree as fifteen typed fields beside its root: seven text views,
 * two cards, four nested ConstraintLayouts and two linear progress indicators. Control runs from
 * inflate to bind to the private constructor. bind checks each child ID in field order and stops
 * at the first one that is absent, so a returned binding has every reference set. Fields are final
 * and assigned once, so a binding stays tied to the tree it was built from.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import sun.umeox.home.R;

public final class ItemHealthLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView currentHeart;

  @NonNull
  public final AppCompatTextView currentWalk;

  @NonNull
  public final AppCompatTextView heart;

  @NonNull
  public final CardView heartCard;

  /**
   * A nested ConstraintLayout found by ID, separate from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout heartLayout;

  /**
   * Looked up by its own ID, separate from heartLayout; bind requires both, so the layout must
   * contain each.
   */
  @NonNull
  public final ConstraintLayout heartLayouttt;

  /**
   * Found through R.id.progressbar; walkProgressbar is a second indicator with its own ID.
   */
  @NonNull
  public final LinearProgressIndicator progressbar;

  @NonNull
  public final AppCompatTextView startText;

  @NonNull
  public final AppCompatTextView startwalk;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView walk;

  @NonNull
  public final CardView walkCard;

  @NonNull
  public final ConstraintLayout walkLayout;

  /**
   * Has its own ID, separate from walkLayout, and bind treats it as required in the same way.
   */
  @NonNull
  public final ConstraintLayout walkLayouttt;

  @NonNull
  public final LinearProgressIndicator walkProgressbar;

  /**
   * Argument order matches both the field order and the lookup order in bind. Many parameters
   * share a type, such as heart and walk, so a swapped pair would still compile; the call in bind
   * must keep them aligned.
   */
  private ItemHealthLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currentHeart, @NonNull AppCompatTextView currentWalk,
      @NonNull AppCompatTextView heart, @NonNull CardView heartCard,
      @NonNull ConstraintLayout heartLayout, @NonNull ConstraintLayout heartLayouttt,
      @NonNull LinearProgressIndicator progressbar, @NonNull AppCompatTextView startText,
      @NonNull AppCompatTextView startwalk, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView walk, @NonNull CardView walkCard,
      @NonNull ConstraintLayout walkLayout, @NonNull ConstraintLayout walkLayouttt,
      @NonNull LinearProgressIndicator walkProgressbar) {
    this.rootView = rootView;
    this.currentHeart = currentHeart;
    this.currentWalk = currentWalk;
    this.heart = heart;
    this.heartCard = heartCard;
    this.heartLayout = heartLayout;
    this.heartLayouttt = heartLayouttt;
    this.progressbar = progressbar;
    this.startText = startText;
    this.startwalk = startwalk;
    this.title = title;
    this.walk = walk;
    this.walkCard = walkCard;
    this.walkLayout = walkLayout;
    this.walkLayouttt = walkLayouttt;
    this.walkProgressbar = walkProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent, so it carries no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so inflate returns the new root for bind; a non-null parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_health_layout, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent, since addView on null throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each break exits the block with id naming the view that was not found. For example, if the
    // first five lookups succeed and R.id.heart_layouttt is absent, id holds that ID, and the nine
    // later lookups are never tried.
    missingId: {
      id = R.id.current_heart;
      AppCompatTextView currentHeart = ViewBindings.findChildViewById(rootView, id);
      if (currentHeart == null) {
        break missingId;
      }

      id = R.id.current_walk;
      AppCompatTextView currentWalk = ViewBindings.findChildViewById(rootView, id);
      if (currentWalk == null) {
        break missingId;
      }

      id = R.id.heart;
      AppCompatTextView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.heart_card;
      CardView heartCard = ViewBindings.findChildViewById(rootView, id);
      if (heartCard == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      ConstraintLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.heart_layouttt;
      ConstraintLayout heartLayouttt = ViewBindings.findChildViewById(rootView, id);
      if (heartLayouttt == null) {
        break missingId;
      }

      id = R.id.progressbar;
      LinearProgressIndicator progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.startText;
      AppCompatTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.startwalk;
      AppCompatTextView startwalk = ViewBindings.findChildViewById(rootView, id);
      if (startwalk == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.walk;
      AppCompatTextView walk = ViewBindings.findChildViewById(rootView, id);
      if (walk == null) {
        break missingId;
      }

      id = R.id.walk_card;
      CardView walkCard = ViewBindings.findChildViewById(rootView, id);
      if (walkCard == null) {
        break missingId;
      }

      id = R.id.walk_layout;
      ConstraintLayout walkLayout = ViewBindings.findChildViewById(rootView, id);
      if (walkLayout == null) {
        break missingId;
      }

      id = R.id.walk_layouttt;
      ConstraintLayout walkLayouttt = ViewBindings.findChildViewById(rootView, id);
      if (walkLayouttt == null) {
        break missingId;
      }

      id = R.id.walkProgressbar;
      LinearProgressIndicator walkProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (walkProgressbar == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null. The root is cast here, after them,
      // so a root that is not a ConstraintLayout throws ClassCastException only when every child
      // exists.
      return new ItemHealthLayoutBinding((ConstraintLayout) rootView, currentHeart, currentWalk,
          heart, heartCard, heartLayout, heartLayouttt, progressbar, startText, startwalk, title,
          walk, walkCard, walkLayout, walkLayouttt, walkProgressbar);
    }
    // getResourceName maps the failed integer ID to its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
