/*
 * Binds the home fragment layout: a banner, a challenge card with a RecyclerView, a photo section
 * with four default image views and placeholder layouts, a walk section with step, time and update
 * text views, and further cards. inflate builds the tree from the layout resource and passes the
 * root to bind. bind looks up twenty-nine required children by id and throws at the first absent
 * one. Only a complete set reaches the private constructor, so no public field is ever null.
 * getRoot returns the ConstraintLayout root handed to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;
import sun.umeox.home.R;

public final class FragmentAmigoHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, so a layout whose top view is
   * another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Banner comes from the com.youth.banner library. bind only requires it to exist with this type
   * and does not configure it.
   */
  @NonNull
  public final Banner amigoBanner;

  /**
   * Typed as plain View, so any view class with id centerView is accepted.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final CardView challengeCard;

  @NonNull
  public final ConstraintLayout challengeLayout;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set.
   */
  @NonNull
  public final RecyclerView challengeRecyclerView;

  @NonNull
  public final AppCompatTextView challengeText;

  /**
   * The four default image views map to ids default_one through default_four. bind checks them in
   * the order four, one, three, two, which decides which one is reported when several are missing.
   */
  @NonNull
  public final AppCompatImageView defaultFour;

  @NonNull
  public final AppCompatImageView defaultOne;

  @NonNull
  public final AppCompatImageView defaultThree;

  @NonNull
  public final AppCompatImageView defaultTwo;

  @NonNull
  public final CardView emptyDeviceCardView;

  @NonNull
  public final ConstraintLayout homePhotoLayout;

  @NonNull
  public final AppCompatTextView journalTextView;

  @NonNull
  public final AppCompatImageView noPhotoImage;

  @NonNull
  public final ConstraintLayout partWalk;

  @NonNull
  public final CardView photoCard;

  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final ConstraintLayout placeHolderLayout;

  @NonNull
  public final ConstraintLayout smallPhotoLayout;

  @NonNull
  public final AppCompatTextView titleHealth;

  @NonNull
  public final AppCompatTextView titleKidPhoto;

  /**
   * Text view bound to id walk, separate from walkCard (id walk_card) and from the two walk
   * layouts.
   */
  @NonNull
  public final AppCompatTextView walk;

  @NonNull
  public final CardView walkCard;

  /**
   * walkLayout holds the view with id walkLayout. walkLayout1 holds the one with id walk_layout.
   * They are separate views despite their near-identical names.
   */
  @NonNull
  public final ConstraintLayout walkLayout;

  @NonNull
  public final ConstraintLayout walkLayout1;

  @NonNull
  public final AppCompatTextView walkOther;

  @NonNull
  public final AppCompatTextView walkStep;

  @NonNull
  public final AppCompatTextView walkTime;

  @NonNull
  public final AppCompatTextView walkUpdateTime;

  /**
   * Private. It copies thirty references, the root plus twenty-nine children, into final fields
   * with no checks of its own.
   */
  private FragmentAmigoHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner amigoBanner, @NonNull View centerView, @NonNull CardView challengeCard,
      @NonNull ConstraintLayout challengeLayout, @NonNull RecyclerView challengeRecyclerView,
      @NonNull AppCompatTextView challengeText, @NonNull AppCompatImageView defaultFour,
      @NonNull AppCompatImageView defaultOne, @NonNull AppCompatImageView defaultThree,
      @NonNull AppCompatImageView defaultTwo, @NonNull CardView emptyDeviceCardView,
      @NonNull ConstraintLayout homePhotoLayout, @NonNull AppCompatTextView journalTextView,
      @NonNull AppCompatImageView noPhotoImage, @NonNull ConstraintLayout partWalk,
      @NonNull CardView photoCard, @NonNull ConstraintLayout photoLayout,
      @NonNull ConstraintLayout placeHolderLayout, @NonNull ConstraintLayout smallPhotoLayout,
      @NonNull AppCompatTextView titleHealth, @NonNull AppCompatTextView titleKidPhoto,
      @NonNull AppCompatTextView walk, @NonNull CardView walkCard,
      @NonNull ConstraintLayout walkLayout, @NonNull ConstraintLayout walkLayout1,
      @NonNull AppCompatTextView walkOther, @NonNull AppCompatTextView walkStep,
      @NonNull AppCompatTextView walkTime, @NonNull AppCompatTextView walkUpdateTime) {
    this.rootView = rootView;
    this.amigoBanner = amigoBanner;
    this.centerView = centerView;
    this.challengeCard = challengeCard;
    this.challengeLayout = challengeLayout;
    this.challengeRecyclerView = challengeRecyclerView;
    this.challengeText = challengeText;
    this.defaultFour = defaultFour;
    this.defaultOne = defaultOne;
    this.defaultThree = defaultThree;
    this.defaultTwo = defaultTwo;
    this.emptyDeviceCardView = emptyDeviceCardView;
    this.homePhotoLayout = homePhotoLayout;
    this.journalTextView = journalTextView;
    this.noPhotoImage = noPhotoImage;
    this.partWalk = partWalk;
    this.photoCard = photoCard;
    this.photoLayout = photoLayout;
    this.placeHolderLayout = placeHolderLayout;
    this.smallPhotoLayout = smallPhotoLayout;
    this.titleHealth = titleHealth;
    this.titleKidPhoto = titleKidPhoto;
    this.walk = walk;
    this.walkCard = walkCard;
    this.walkLayout = walkLayout;
    this.walkLayout1 = walkLayout1;
    this.walkOther = walkOther;
    this.walkStep = walkStep;
    this.walkTime = walkTime;
    this.walkUpdateTime = walkUpdateTime;
  }

  /**
   * Returns the very root that bind received, so changes made through it affect the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmigoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmigoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when a parent is given. parent then only supplies layout params, and
    // the explicit addView below does the attaching. That path requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_amigo_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmigoHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    // Each step sets id before its lookup, so on exit id names the view that failed. For example,
    // if walk_card alone is missing, every check through walk passes and the message names
    // walk_card.
    missingId: {
      id = R.id.amigoBanner;
      Banner amigoBanner = ViewBindings.findChildViewById(rootView, id);
      if (amigoBanner == null) {
        break missingId;
      }

      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.challengeCard;
      CardView challengeCard = ViewBindings.findChildViewById(rootView, id);
      if (challengeCard == null) {
        break missingId;
      }

      id = R.id.challengeLayout;
      ConstraintLayout challengeLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeLayout == null) {
        break missingId;
      }

      id = R.id.challengeRecyclerView;
      RecyclerView challengeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (challengeRecyclerView == null) {
        break missingId;
      }

      id = R.id.challengeText;
      AppCompatTextView challengeText = ViewBindings.findChildViewById(rootView, id);
      if (challengeText == null) {
        break missingId;
      }

      id = R.id.default_four;
      AppCompatImageView defaultFour = ViewBindings.findChildViewById(rootView, id);
      if (defaultFour == null) {
        break missingId;
      }

      id = R.id.default_one;
      AppCompatImageView defaultOne = ViewBindings.findChildViewById(rootView, id);
      if (defaultOne == null) {
        break missingId;
      }

      id = R.id.default_three;
      AppCompatImageView defaultThree = ViewBindings.findChildViewById(rootView, id);
      if (defaultThree == null) {
        break missingId;
      }

      id = R.id.default_two;
      AppCompatImageView defaultTwo = ViewBindings.findChildViewById(rootView, id);
      if (defaultTwo == null) {
        break missingId;
      }

      id = R.id.emptyDeviceCardView;
      CardView emptyDeviceCardView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDeviceCardView == null) {
        break missingId;
      }

      id = R.id.homePhotoLayout;
      ConstraintLayout homePhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (homePhotoLayout == null) {
        break missingId;
      }

      id = R.id.journalTextView;
      AppCompatTextView journalTextView = ViewBindings.findChildViewById(rootView, id);
      if (journalTextView == null) {
        break missingId;
      }

      id = R.id.noPhotoImage;
      AppCompatImageView noPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (noPhotoImage == null) {
        break missingId;
      }

      id = R.id.part_walk;
      ConstraintLayout partWalk = ViewBindings.findChildViewById(rootView, id);
      if (partWalk == null) {
        break missingId;
      }

      id = R.id.photoCard;
      CardView photoCard = ViewBindings.findChildViewById(rootView, id);
      if (photoCard == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      ConstraintLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.placeHolderLayout;
      ConstraintLayout placeHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderLayout == null) {
        break missingId;
      }

      id = R.id.smallPhotoLayout;
      ConstraintLayout smallPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallPhotoLayout == null) {
        break missingId;
      }

      id = R.id.title_health;
      AppCompatTextView titleHealth = ViewBindings.findChildViewById(rootView, id);
      if (titleHealth == null) {
        break missingId;
      }

      id = R.id.titleKidPhoto;
      AppCompatTextView titleKidPhoto = ViewBindings.findChildViewById(rootView, id);
      if (titleKidPhoto == null) {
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

      id = R.id.walkLayout;
      ConstraintLayout walkLayout = ViewBindings.findChildViewById(rootView, id);
      if (walkLayout == null) {
        break missingId;
      }

      // Looked up by walk_layout, a different id from the walkLayout checked just above.
      id = R.id.walk_layout;
      ConstraintLayout walkLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (walkLayout1 == null) {
        break missingId;
      }

      id = R.id.walkOther;
      AppCompatTextView walkOther = ViewBindings.findChildViewById(rootView, id);
      if (walkOther == null) {
        break missingId;
      }

      id = R.id.walkStep;
      AppCompatTextView walkStep = ViewBindings.findChildViewById(rootView, id);
      if (walkStep == null) {
        break missingId;
      }

      id = R.id.walkTime;
      AppCompatTextView walkTime = ViewBindings.findChildViewById(rootView, id);
      if (walkTime == null) {
        break missingId;
      }

      id = R.id.walkUpdateTime;
      AppCompatTextView walkUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (walkUpdateTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Eight ConstraintLayout
      // children and nine AppCompatTextView children share their types, so swapping two of the
      // same type would compile yet attach the wrong views.
      return new FragmentAmigoHomeBinding((ConstraintLayout) rootView, amigoBanner, centerView,
          challengeCard, challengeLayout, challengeRecyclerView, challengeText, defaultFour,
          defaultOne, defaultThree, defaultTwo, emptyDeviceCardView, homePhotoLayout,
          journalTextView, noPhotoImage, partWalk, photoCard, photoLayout, placeHolderLayout,
          smallPhotoLayout, titleHealth, titleKidPhoto, walk, walkCard, walkLayout, walkLayout1,
          walkOther, walkStep, walkTime, walkUpdateTime);
    }
    // Reached only through a break. getResourceName gives the full package:id/entry name. An id
    // unknown to these resources raises Resources.NotFoundException before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
