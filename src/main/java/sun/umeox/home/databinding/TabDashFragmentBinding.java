/*
 * Binds the views of the dashboard layout `R.layout.tab_dash_fragment` to typed, non-null fields
 * so callers can reach them without repeated id lookups. Callers go through `inflate`, which
 * builds the view tree and hands its root to `bind`, or call `bind` directly on a root they
 * already have. `bind` looks up every required id under that root in a fixed order and builds the
 * object only when all are found. If any one is missing, it throws with the resource name of the
 * first absent id. Once built, the object only holds these references and has no mutable state of
 * its own.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.home.R;

public final class TabDashFragmentBinding implements ViewBinding {
  /**
   * The root this binding was made from, kept private and exposed only through `getRoot()`. It is
   * the same object as the public `layout_2` field, because `bind` passes the root cast to
   * `ConstraintLayout` for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and is set once by the constructor from the result of `bind`.
   * `bind` only constructs when each lookup returned a view, so none of these fields can be null.
   * Field names mostly match their ids, but snake_case ids such as `current_walk`, `heart_layout`,
   * `part_walk` and `walk_card` are stored in camelCase fields.
   */
  @NonNull
  public final AppCompatImageView arrawLeft;

  @NonNull
  public final AppCompatImageView arrawRight;

  @NonNull
  public final CardView bookCardView;

  @NonNull
  public final AppCompatImageView bookImage;

  @NonNull
  public final ConstraintLayout bookLayout;

  @NonNull
  public final ProgressBar bookProgressBar;

  @NonNull
  public final AppCompatTextView bookText;

  @NonNull
  public final AppCompatTextView bookTime;

  @NonNull
  public final AppCompatTextView currentHeart;

  @NonNull
  public final AppCompatTextView currentWalk;

  @NonNull
  public final ConstraintLayout dashLayout;

  @NonNull
  public final AppCompatTextView excited;

  @NonNull
  public final CardView gameCardView;

  @NonNull
  public final AppCompatImageView gameImage;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final AppCompatTextView gameMinValue;

  @NonNull
  public final ProgressBar gameProgressbar;

  @NonNull
  public final AppCompatTextView gameText;

  @NonNull
  public final AppCompatTextView gameTime;

  @NonNull
  public final AppCompatTextView heart;

  @NonNull
  public final CardView heartCard;

  @NonNull
  public final ConstraintLayout heartLayout;

  @NonNull
  public final AppCompatTextView heartMax;

  @NonNull
  public final AppCompatTextView heartToday;

  @NonNull
  public final AppCompatTextView keepGoing;

  /**
   * Unlike the other fields, this one is not found by id: `bind` fills it with the root view
   * itself. It therefore refers to the same instance as `getRoot()`, and changes made through
   * either are the same change. The field keeps the underscore, while the constructor parameter is
   * named `layout2`.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final AppCompatTextView minValue;

  @NonNull
  public final ConstraintLayout partHeart;

  @NonNull
  public final ConstraintLayout partWalk;

  @NonNull
  public final AppCompatTextView placeholderText;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final CardView screenCardView;

  @NonNull
  public final AppCompatTextView screenTime;

  @NonNull
  public final AppCompatTextView startText;

  @NonNull
  public final AppCompatTextView startWalk;

  @NonNull
  public final AppCompatTextView titleHealth;

  @NonNull
  public final AppCompatTextView titleLimit;

  @NonNull
  public final CardView videoCardView;

  @NonNull
  public final AppCompatImageView videoImage;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final AppCompatTextView videoMinValue;

  @NonNull
  public final ProgressBar videoProgressbar;

  @NonNull
  public final AppCompatTextView videoText;

  @NonNull
  public final AppCompatTextView videoTime;

  @NonNull
  public final AppCompatTextView walk;

  @NonNull
  public final CardView walkCard;

  @NonNull
  public final ConstraintLayout walkLayout;

  @NonNull
  public final ProgressBar walkProgressbar;

  @NonNull
  public final AppCompatTextView walkToday;

  /**
   * The constructor is private, so instances come only from `bind`. Its parameters are positional
   * and many share a type, for example the many `AppCompatTextView` arguments. The argument order
   * at the call in `bind` must match this list exactly. A swap would still compile but would wire
   * one view into another's field.
   */
  private TabDashFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrawLeft, @NonNull AppCompatImageView arrawRight,
      @NonNull CardView bookCardView, @NonNull AppCompatImageView bookImage,
      @NonNull ConstraintLayout bookLayout, @NonNull ProgressBar bookProgressBar,
      @NonNull AppCompatTextView bookText, @NonNull AppCompatTextView bookTime,
      @NonNull AppCompatTextView currentHeart, @NonNull AppCompatTextView currentWalk,
      @NonNull ConstraintLayout dashLayout, @NonNull AppCompatTextView excited,
      @NonNull CardView gameCardView, @NonNull AppCompatImageView gameImage,
      @NonNull ConstraintLayout gameLayout, @NonNull AppCompatTextView gameMinValue,
      @NonNull ProgressBar gameProgressbar, @NonNull AppCompatTextView gameText,
      @NonNull AppCompatTextView gameTime, @NonNull AppCompatTextView heart,
      @NonNull CardView heartCard, @NonNull ConstraintLayout heartLayout,
      @NonNull AppCompatTextView heartMax, @NonNull AppCompatTextView heartToday,
      @NonNull AppCompatTextView keepGoing, @NonNull ConstraintLayout layout2,
      @NonNull AppCompatTextView minValue, @NonNull ConstraintLayout partHeart,
      @NonNull ConstraintLayout partWalk, @NonNull AppCompatTextView placeholderText,
      @NonNull ProgressBar progressbar, @NonNull CardView screenCardView,
      @NonNull AppCompatTextView screenTime, @NonNull AppCompatTextView startText,
      @NonNull AppCompatTextView startWalk, @NonNull AppCompatTextView titleHealth,
      @NonNull AppCompatTextView titleLimit, @NonNull CardView videoCardView,
      @NonNull AppCompatImageView videoImage, @NonNull ConstraintLayout videoLayout,
      @NonNull AppCompatTextView videoMinValue, @NonNull ProgressBar videoProgressbar,
      @NonNull AppCompatTextView videoText, @NonNull AppCompatTextView videoTime,
      @NonNull AppCompatTextView walk, @NonNull CardView walkCard,
      @NonNull ConstraintLayout walkLayout, @NonNull ProgressBar walkProgressbar,
      @NonNull AppCompatTextView walkToday) {
    // Assignments are stored as given, with no null checks here. The non-null guarantee rests
    // entirely on `bind` having checked each lookup first.
    this.rootView = rootView;
    this.arrawLeft = arrawLeft;
    this.arrawRight = arrawRight;
    this.bookCardView = bookCardView;
    this.bookImage = bookImage;
    this.bookLayout = bookLayout;
    this.bookProgressBar = bookProgressBar;
    this.bookText = bookText;
    this.bookTime = bookTime;
    this.currentHeart = currentHeart;
    this.currentWalk = currentWalk;
    this.dashLayout = dashLayout;
    this.excited = excited;
    this.gameCardView = gameCardView;
    this.gameImage = gameImage;
    this.gameLayout = gameLayout;
    this.gameMinValue = gameMinValue;
    this.gameProgressbar = gameProgressbar;
    this.gameText = gameText;
    this.gameTime = gameTime;
    this.heart = heart;
    this.heartCard = heartCard;
    this.heartLayout = heartLayout;
    this.heartMax = heartMax;
    this.heartToday = heartToday;
    this.keepGoing = keepGoing;
    // Here the parameter name `layout2` differs from the field name `layout_2`. Keep this in mind
    // when renaming either one.
    this.layout_2 = layout2;
    this.minValue = minValue;
    this.partHeart = partHeart;
    this.partWalk = partWalk;
    this.placeholderText = placeholderText;
    this.progressbar = progressbar;
    this.screenCardView = screenCardView;
    this.screenTime = screenTime;
    this.startText = startText;
    this.startWalk = startWalk;
    this.titleHealth = titleHealth;
    this.titleLimit = titleLimit;
    this.videoCardView = videoCardView;
    this.videoImage = videoImage;
    this.videoLayout = videoLayout;
    this.videoMinValue = videoMinValue;
    this.videoProgressbar = videoProgressbar;
    this.videoText = videoText;
    this.videoTime = videoTime;
    this.walk = walk;
    this.walkCard = walkCard;
    this.walkLayout = walkLayout;
    this.walkProgressbar = walkProgressbar;
    this.walkToday = walkToday;
  }

  /**
   * Satisfies the `ViewBinding` contract by returning the top view of the inflated layout, the one
   * a caller places into its view hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload equivalent to `inflate(inflater, null, false)`. With no parent, the root
   * gets no layout params derived from a container and is left detached.
   */
  @NonNull
  public static TabDashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null. Otherwise the `addView` call below
   * throws a `NullPointerException` after inflation has already happened. A false flag with a
   * non-null parent is allowed and only influences layout params.
   */
  @NonNull
  public static TabDashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the inflater itself never
    // attaches the view. The parent is still passed so the root receives layout params generated
    // by that parent. Attaching is then done explicitly below, depending on `attachToParent`.
    View root = inflater.inflate(R.layout.tab_dash_fragment, parent, false);
    if (attachToParent) {
      // The root is attached before `bind` runs. If `bind` then throws for a missing id, the view
      // stays attached to `parent` even though no binding is returned.
      parent.addView(root);
    }
    // The root is handed to `bind`, which can throw for a layout that lacks any required id.
    return bind(root);
  }

  /**
   * Validates and collects the views for an already inflated root. Lookups run in the order
   * written, and the first `null` result stops the search, so later views are never checked once
   * an earlier one is missing. The root must be a `ConstraintLayout`, or the casts in this method
   * throw `ClassCastException`.
   */
  @NonNull
  public static TabDashFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Labeled block used as a single exit for every failed lookup. A `break missingId` jumps past
    // the `return` inside it to the error reporting after the block. As a result, falling out of
    // the block always means a lookup failed.
    missingId: {
      // Every lookup sets `id` before calling `findChildViewById`, so at any `break` the variable
      // holds the id that just returned `null`. Reordering these two statements would report the
      // wrong name.
      id = R.id.arrawLeft;
      // `ViewBindings.findChildViewById` searches under `rootView` and returns `null` when no view
      // carries the id. The generic return type is inferred from the local variable, so a view of
      // a different class with that id would fail with a `ClassCastException` rather than a
      // `null`.
      AppCompatImageView arrawLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrawLeft == null) {
        break missingId;
      }

      id = R.id.arrawRight;
      AppCompatImageView arrawRight = ViewBindings.findChildViewById(rootView, id);
      if (arrawRight == null) {
        break missingId;
      }

      id = R.id.bookCardView;
      CardView bookCardView = ViewBindings.findChildViewById(rootView, id);
      if (bookCardView == null) {
        break missingId;
      }

      id = R.id.bookImage;
      AppCompatImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.bookLayout;
      ConstraintLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.bookProgressBar;
      ProgressBar bookProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bookProgressBar == null) {
        break missingId;
      }

      id = R.id.bookText;
      AppCompatTextView bookText = ViewBindings.findChildViewById(rootView, id);
      if (bookText == null) {
        break missingId;
      }

      id = R.id.bookTime;
      AppCompatTextView bookTime = ViewBindings.findChildViewById(rootView, id);
      if (bookTime == null) {
        break missingId;
      }

      id = R.id.currentHeart;
      AppCompatTextView currentHeart = ViewBindings.findChildViewById(rootView, id);
      if (currentHeart == null) {
        break missingId;
      }

      // The id `current_walk` is snake_case but binds to the `currentWalk` field. The same pattern
      // holds for `heart_layout`, `part_walk`, `title_health`, `title_limit`, `walk_card` and
      // `walk_layout` below.
      id = R.id.current_walk;
      AppCompatTextView currentWalk = ViewBindings.findChildViewById(rootView, id);
      if (currentWalk == null) {
        break missingId;
      }

      id = R.id.dashLayout;
      ConstraintLayout dashLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashLayout == null) {
        break missingId;
      }

      id = R.id.excited;
      AppCompatTextView excited = ViewBindings.findChildViewById(rootView, id);
      if (excited == null) {
        break missingId;
      }

      id = R.id.gameCardView;
      CardView gameCardView = ViewBindings.findChildViewById(rootView, id);
      if (gameCardView == null) {
        break missingId;
      }

      id = R.id.gameImage;
      AppCompatImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.gameLayout;
      ConstraintLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.gameMinValue;
      AppCompatTextView gameMinValue = ViewBindings.findChildViewById(rootView, id);
      if (gameMinValue == null) {
        break missingId;
      }

      id = R.id.gameProgressbar;
      ProgressBar gameProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (gameProgressbar == null) {
        break missingId;
      }

      id = R.id.gameText;
      AppCompatTextView gameText = ViewBindings.findChildViewById(rootView, id);
      if (gameText == null) {
        break missingId;
      }

      id = R.id.gameTime;
      AppCompatTextView gameTime = ViewBindings.findChildViewById(rootView, id);
      if (gameTime == null) {
        break missingId;
      }

      id = R.id.heart;
      AppCompatTextView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      id = R.id.heartCard;
      CardView heartCard = ViewBindings.findChildViewById(rootView, id);
      if (heartCard == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      ConstraintLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.heartMax;
      AppCompatTextView heartMax = ViewBindings.findChildViewById(rootView, id);
      if (heartMax == null) {
        break missingId;
      }

      id = R.id.heartToday;
      AppCompatTextView heartToday = ViewBindings.findChildViewById(rootView, id);
      if (heartToday == null) {
        break missingId;
      }

      id = R.id.keepGoing;
      AppCompatTextView keepGoing = ViewBindings.findChildViewById(rootView, id);
      if (keepGoing == null) {
        break missingId;
      }

      // No id is looked up here, and `id` is left unchanged, so this step can never trigger the
      // missing-view report. The root itself is cast and reused as `layout2`.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      // After the root cast above, lookups resume in the same pattern, with each failure still
      // routed to the single report after the block.
      id = R.id.minValue;
      AppCompatTextView minValue = ViewBindings.findChildViewById(rootView, id);
      if (minValue == null) {
        break missingId;
      }

      id = R.id.partHeart;
      ConstraintLayout partHeart = ViewBindings.findChildViewById(rootView, id);
      if (partHeart == null) {
        break missingId;
      }

      id = R.id.part_walk;
      ConstraintLayout partWalk = ViewBindings.findChildViewById(rootView, id);
      if (partWalk == null) {
        break missingId;
      }

      id = R.id.placeholderText;
      AppCompatTextView placeholderText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderText == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.screenCardView;
      CardView screenCardView = ViewBindings.findChildViewById(rootView, id);
      if (screenCardView == null) {
        break missingId;
      }

      id = R.id.screenTime;
      AppCompatTextView screenTime = ViewBindings.findChildViewById(rootView, id);
      if (screenTime == null) {
        break missingId;
      }

      id = R.id.startText;
      AppCompatTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.startWalk;
      AppCompatTextView startWalk = ViewBindings.findChildViewById(rootView, id);
      if (startWalk == null) {
        break missingId;
      }

      id = R.id.title_health;
      AppCompatTextView titleHealth = ViewBindings.findChildViewById(rootView, id);
      if (titleHealth == null) {
        break missingId;
      }

      id = R.id.title_limit;
      AppCompatTextView titleLimit = ViewBindings.findChildViewById(rootView, id);
      if (titleLimit == null) {
        break missingId;
      }

      id = R.id.videoCardView;
      CardView videoCardView = ViewBindings.findChildViewById(rootView, id);
      if (videoCardView == null) {
        break missingId;
      }

      id = R.id.videoImage;
      AppCompatImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoMinValue;
      AppCompatTextView videoMinValue = ViewBindings.findChildViewById(rootView, id);
      if (videoMinValue == null) {
        break missingId;
      }

      id = R.id.videoProgressbar;
      ProgressBar videoProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressbar == null) {
        break missingId;
      }

      id = R.id.videoText;
      AppCompatTextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      id = R.id.videoTime;
      AppCompatTextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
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

      id = R.id.walkProgressbar;
      ProgressBar walkProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (walkProgressbar == null) {
        break missingId;
      }

      // This is the last required view. Reaching the end of this check means all lookups
      // succeeded, and the constructor call below is the only way out of the block that does not
      // throw.
      id = R.id.walkToday;
      AppCompatTextView walkToday = ViewBindings.findChildViewById(rootView, id);
      if (walkToday == null) {
        break missingId;
      }

      // The root is cast to `ConstraintLayout` again for the private `rootView` field, so the
      // first and the twenty-seventh arguments are the same object. The arguments follow the
      // constructor's parameter order one for one.
      return new TabDashFragmentBinding((ConstraintLayout) rootView, arrawLeft, arrawRight,
          bookCardView, bookImage, bookLayout, bookProgressBar, bookText, bookTime, currentHeart,
          currentWalk, dashLayout, excited, gameCardView, gameImage, gameLayout, gameMinValue,
          gameProgressbar, gameText, gameTime, heart, heartCard, heartLayout, heartMax, heartToday,
          keepGoing, layout2, minValue, partHeart, partWalk, placeholderText, progressbar,
          screenCardView, screenTime, startText, startWalk, titleHealth, titleLimit, videoCardView,
          videoImage, videoLayout, videoMinValue, videoProgressbar, videoText, videoTime, walk,
          walkCard, walkLayout, walkProgressbar, walkToday);
    }
    // Reached only through a `break`, so `id` is the first id whose lookup failed. For example, if
    // the layout lacked `bookImage`, the checks for `arrawLeft`, `arrawRight`, `bookCardView`
    // would pass, `id` would be `R.id.bookImage` at the break, and `getResourceName` would return
    // the name in package:type/entry form ending in `id/bookImage`.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a `NullPointerException` whose message carries the resource name,
    // and no partial binding is returned. Views found before the failure are simply discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
