/*
 * Binds the challenge-journal screen's layout to typed fields for a list, a swipe-refresh
 * container and an included toolbar. inflate loads the layout and defers to bind, which resolves
 * the three children by id in that order, wraps the toolbar in AppActivityBaseSaveBinding and
 * builds the object, or throws naming the first absent id.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import sun.umeox.home.R;

public final class ActivityChallengeJournalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id anywhere below the root, so it need not be a direct child of it.
   */
  @NonNull
  public final RecyclerView journalRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final AppActivityBaseSaveBinding toolbar;

  private ActivityChallengeJournalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView journalRecyclerView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull AppActivityBaseSaveBinding toolbar) {
    this.rootView = rootView;
    this.journalRecyclerView = journalRecyclerView;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_challenge_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeJournalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports the last looked-up id.
    int id;
    missingId: {
      // If the list is missing, the code never reaches swipeLayout, so the message names
      // journalRecyclerView even when both are absent.
      id = R.id.journalRecyclerView;
      RecyclerView journalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (journalRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      AppActivityBaseSaveBinding binding_toolbar;
      if (toolbar != null) {
        binding_toolbar = AppActivityBaseSaveBinding.bind(toolbar);
      }
      else {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so this binding only fits a layout whose top element
      // is one.
      return new ActivityChallengeJournalBinding((ConstraintLayout) rootView, journalRecyclerView,
          swipeLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
