/*
 * Binds the item_journal_head layout: inflate builds the tree, and bind looks up its single text
 * view and pairs it with the ConstraintLayout root, throwing if that view is absent.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.home.R;

public final class ItemJournalHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView journalTextView;

  private ItemJournalHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView journalTextView) {
    this.rootView = rootView;
    this.journalTextView = journalTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so it returns the new root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_journal_head, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalHeadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // If the one lookup fails, the break leaves id at R.id.journalTextView for the message below.
    missingId: {
      id = R.id.journalTextView;
      AppCompatTextView journalTextView = ViewBindings.findChildViewById(rootView, id);
      if (journalTextView == null) {
        break missingId;
      }

      // Root is cast only after the lookup succeeds; a non-ConstraintLayout root throws
      // ClassCastException.
      return new ItemJournalHeadBinding((ConstraintLayout) rootView, journalTextView);
    }
    // The ID is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
