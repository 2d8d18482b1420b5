/*
 * Gives typed access to the views of the week_activity layout: a CardView, a RecyclerView and a
 * toolbar wrapped in the base save binding. bind looks these up in that order and stops at the
 * first one absent, reporting its id. It constructs the instance only when all three are found and
 * the toolbar's own binding is built.
 */
package sun.umeox.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import sun.umeox.setting.R;

public final class WeekActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backGround;

  @NonNull
  public final RecyclerView weekRecyclerview;

  @NonNull
  public final AppActivityBaseSaveBinding weekToolbar;

  private WeekActivityBinding(@NonNull ConstraintLayout rootView, @NonNull CardView backGround,
      @NonNull RecyclerView weekRecyclerview, @NonNull AppActivityBaseSaveBinding weekToolbar) {
    this.rootView = rootView;
    this.backGround = backGround;
    this.weekRecyclerview = weekRecyclerview;
    this.weekToolbar = weekToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root that gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout's own root rather than the parent, which
    // is what bind expects; attaching happens next if asked.
    View root = inflater.inflate(R.layout.week_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, the id that was being looked up is reported.
    int id;
    missingId: {
      id = R.id.backGround;
      // A null result leaves the labelled block with id still set to this lookup.
      CardView backGround = ViewBindings.findChildViewById(rootView, id);
      if (backGround == null) {
        break missingId;
      }

      id = R.id.weekRecyclerview;
      RecyclerView weekRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (weekRecyclerview == null) {
        break missingId;
      }

      id = R.id.weekToolbar;
      View weekToolbar = ViewBindings.findChildViewById(rootView, id);
      if (weekToolbar == null) {
        break missingId;
      }
      AppActivityBaseSaveBinding binding_weekToolbar = AppActivityBaseSaveBinding.bind(weekToolbar);

      // The cast assumes the root of week_activity is a ConstraintLayout.
      return new WeekActivityBinding((ConstraintLayout) rootView, backGround, weekRecyclerview,
          binding_weekToolbar);
    }
    // Reached only through a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
