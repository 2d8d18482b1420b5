/*
 * Binds the safe_week_activity layout. inflate builds the tree from that resource and hands the
 * root to bind. bind finds a CardView background, a RecyclerView and a toolbar view by id,
 * converts the toolbar into an AppActivityBaseSaveBinding, and stores all three with the root. The
 * RecyclerView is only exposed here; nothing in this class gives it an adapter or layout manager.
 */
package sun.umeox.map.databinding;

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
import sun.umeox.map.R;

public final class SafeWeekActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView backGround;

    @NonNull
    public final RecyclerView weekRecyclerview;

    /**
     * Holds a nested binding, built in bind from the view found under R.id.weekToolbar, rather
     * than that view itself.
     */
    @NonNull
    public final AppActivityBaseSaveBinding weekToolbar;

    private SafeWeekActivityBinding(@NonNull ConstraintLayout rootView, @NonNull CardView backGround,
            @NonNull RecyclerView weekRecyclerview,
            @NonNull AppActivityBaseSaveBinding weekToolbar) {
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
    public static SafeWeekActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SafeWeekActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params, while attaching happens on
        // the next line. attachToParent true with a null parent therefore throws from addView.
        View root = inflater.inflate(R.layout.safe_week_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SafeWeekActivityBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // The lookup order decides which id is reported. With backGround and weekToolbar both
        // absent, the message names backGround and the later lookups never run.
        missingId: {
            id = R.id.backGround;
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
            // The toolbar is wrapped only after its own null check, so a missing toolbar reaches
            // the shared message instead of being passed to the nested bind.
            AppActivityBaseSaveBinding binding_weekToolbar = AppActivityBaseSaveBinding.bind(weekToolbar);

            // The unchecked cast requires the layout's top element to be a ConstraintLayout.
            // Anything else throws ClassCastException here.
            return new SafeWeekActivityBinding((ConstraintLayout) rootView, backGround,
                    weekRecyclerview, binding_weekToolbar);
        }
        // Reached only by a break. getResourceName gives the package:type/entry name of the id
        // left in id, which makes the exception text readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
