/*
 * Binds the amigo_activity_daily_challenge layout: a ConstraintLayout root holding a RecyclerView
 * and a toolbar wrapped in its own nested AppActivityBaseBackBinding. Callers use either inflate
 * overload or call bind on an existing view. bind checks both children in order and throws on the
 * first one absent, so a returned binding never holds null.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.home.R;

public final class AmigoActivityDailyChallengeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView dailyRecyclerView;

    @NonNull
    public final AppActivityBaseBackBinding toolbar;

    private AmigoActivityDailyChallengeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView dailyRecyclerView, @NonNull AppActivityBaseBackBinding toolbar) {
        this.rootView = rootView;
        this.dailyRecyclerView = dailyRecyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmigoActivityDailyChallengeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmigoActivityDailyChallengeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done separately below and only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.amigo_activity_daily_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmigoActivityDailyChallengeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dailyRecyclerView;
            RecyclerView dailyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (dailyRecyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Taken as a plain View, then wrapped by AppActivityBaseBackBinding.bind once known to
            // be present.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

            return new AmigoActivityDailyChallengeBinding((ConstraintLayout) rootView,
                    dailyRecyclerView, binding_toolbar);
        }
        // Reached only by a break. id holds whichever of the two lookups failed, since each sets
        // id before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
