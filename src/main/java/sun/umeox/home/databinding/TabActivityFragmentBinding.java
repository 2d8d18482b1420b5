/*
 * Inflates or wraps tab_activity_fragment and holds its fourteen required children: four card
 * views, each paired with a star text and a text view, plus the journal and title texts. The
 * children form daily, easy, medium and hard groups of card, star and text, but bind checks them
 * in alphabetical field order, not by group. Every route ends in bind, which resolves all fourteen
 * before it builds the holder, so a returned binding never has a null field, and a single missing
 * id in the layout fails the whole bind. The one-argument inflate leaves the root detached and
 * without parent layout params.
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

import sun.umeox.home.R;

public final class TabActivityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each card shares its prefix with a star text and a text view, and all twelve of these are
   * required by bind.
   */
  @NonNull
  public final CardView dailyCardView;

  @NonNull
  public final AppCompatTextView dailyStar;

  @NonNull
  public final AppCompatTextView dailyTextView;

  @NonNull
  public final CardView easyCardView;

  @NonNull
  public final AppCompatTextView easyStar;

  @NonNull
  public final AppCompatTextView easyTextView;

  @NonNull
  public final CardView hardCardView;

  @NonNull
  public final AppCompatTextView hardStar;

  @NonNull
  public final AppCompatTextView hardTextView;

  @NonNull
  public final AppCompatTextView journalTextView;

  @NonNull
  public final CardView mediumCardView;

  @NonNull
  public final AppCompatTextView mediumStar;

  @NonNull
  public final AppCompatTextView mediumTextView;

  @NonNull
  public final AppCompatTextView titleActivity;

  /**
   * Parameters follow the same order as the lookups in bind; keep both lists aligned when adding
   * or removing a child, since most arguments share a type and a swapped pair would still compile.
   */
  private TabActivityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView dailyCardView, @NonNull AppCompatTextView dailyStar,
      @NonNull AppCompatTextView dailyTextView, @NonNull CardView easyCardView,
      @NonNull AppCompatTextView easyStar, @NonNull AppCompatTextView easyTextView,
      @NonNull CardView hardCardView, @NonNull AppCompatTextView hardStar,
      @NonNull AppCompatTextView hardTextView, @NonNull AppCompatTextView journalTextView,
      @NonNull CardView mediumCardView, @NonNull AppCompatTextView mediumStar,
      @NonNull AppCompatTextView mediumTextView, @NonNull AppCompatTextView titleActivity) {
    this.rootView = rootView;
    this.dailyCardView = dailyCardView;
    this.dailyStar = dailyStar;
    this.dailyTextView = dailyTextView;
    this.easyCardView = easyCardView;
    this.easyStar = easyStar;
    this.easyTextView = easyTextView;
    this.hardCardView = hardCardView;
    this.hardStar = hardStar;
    this.hardTextView = hardTextView;
    this.journalTextView = journalTextView;
    this.mediumCardView = mediumCardView;
    this.mediumStar = mediumStar;
    this.mediumTextView = mediumTextView;
    this.titleActivity = titleActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; the addView
    // below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabActivityFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The checks run in field order, so a layout missing both hardStar and titleActivity reports
    // hardStar, and the remaining lookups are skipped once one fails.
    missingId: {
      id = R.id.dailyCardView;
      CardView dailyCardView = ViewBindings.findChildViewById(rootView, id);
      if (dailyCardView == null) {
        break missingId;
      }

      id = R.id.dailyStar;
      AppCompatTextView dailyStar = ViewBindings.findChildViewById(rootView, id);
      if (dailyStar == null) {
        break missingId;
      }

      id = R.id.dailyTextView;
      AppCompatTextView dailyTextView = ViewBindings.findChildViewById(rootView, id);
      if (dailyTextView == null) {
        break missingId;
      }

      id = R.id.easyCardView;
      CardView easyCardView = ViewBindings.findChildViewById(rootView, id);
      if (easyCardView == null) {
        break missingId;
      }

      id = R.id.easyStar;
      AppCompatTextView easyStar = ViewBindings.findChildViewById(rootView, id);
      if (easyStar == null) {
        break missingId;
      }

      id = R.id.easyTextView;
      AppCompatTextView easyTextView = ViewBindings.findChildViewById(rootView, id);
      if (easyTextView == null) {
        break missingId;
      }

      id = R.id.hardCardView;
      CardView hardCardView = ViewBindings.findChildViewById(rootView, id);
      if (hardCardView == null) {
        break missingId;
      }

      id = R.id.hardStar;
      AppCompatTextView hardStar = ViewBindings.findChildViewById(rootView, id);
      if (hardStar == null) {
        break missingId;
      }

      id = R.id.hardTextView;
      AppCompatTextView hardTextView = ViewBindings.findChildViewById(rootView, id);
      if (hardTextView == null) {
        break missingId;
      }

      id = R.id.journalTextView;
      AppCompatTextView journalTextView = ViewBindings.findChildViewById(rootView, id);
      if (journalTextView == null) {
        break missingId;
      }

      id = R.id.mediumCardView;
      CardView mediumCardView = ViewBindings.findChildViewById(rootView, id);
      if (mediumCardView == null) {
        break missingId;
      }

      id = R.id.mediumStar;
      AppCompatTextView mediumStar = ViewBindings.findChildViewById(rootView, id);
      if (mediumStar == null) {
        break missingId;
      }

      id = R.id.mediumTextView;
      AppCompatTextView mediumTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediumTextView == null) {
        break missingId;
      }

      id = R.id.titleActivity;
      AppCompatTextView titleActivity = ViewBindings.findChildViewById(rootView, id);
      if (titleActivity == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new TabActivityFragmentBinding((ConstraintLayout) rootView, dailyCardView, dailyStar,
          dailyTextView, easyCardView, easyStar, easyTextView, hardCardView, hardStar, hardTextView,
          journalTextView, mediumCardView, mediumStar, mediumTextView, titleActivity);
    }
    // Resolves the failed integer id to its full resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
