/*
 * Inflates or wraps item_node_journal_title, whose only required child is the titleTime text. With
 * a single child, bind uses a plain null check rather than a labeled block and throws with the
 * resource name when titleTime is absent.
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

public final class ItemNodeJournalTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleTime;

  private ItemNodeJournalTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleTime) {
    this.rootView = rootView;
    this.titleTime = titleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeJournalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeJournalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; adding to the parent
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_node_journal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeJournalTitleBinding bind(@NonNull View rootView) {
    int id = R.id.titleTime;
    AppCompatTextView titleTime = ViewBindings.findChildViewById(rootView, id);
    if (titleTime == null) {
      // The message carries the full resource name of titleTime rather than the raw integer id.
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout's root to be a ConstraintLayout.
    return new ItemNodeJournalTitleBinding((ConstraintLayout) rootView, titleTime);
  }
}
