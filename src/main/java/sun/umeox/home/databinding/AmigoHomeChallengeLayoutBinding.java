/*
 * Binds the amigo_home_challenge_layout view: a ConstraintLayout root with three Barriers, a
 * CardView, an inner ConstraintLayout, an image view and three AppCompatTextViews. inflate builds
 * the view tree and hands it to bind. bind searches for each of the nine children in the order of
 * the constructor's parameters, and the private constructor only stores the results. A binding
 * either comes back with every field filled, or bind throws NullPointerException naming the first
 * missing id.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.home.R;

public final class AmigoHomeChallengeLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barriers are constraint helpers, found like any other child. Each one is required, so a
     * layout without it fails bind even though a Barrier draws nothing.
     */
    @NonNull
    public final Barrier barr;

    @NonNull
    public final Barrier bottomBarr;

    @NonNull
    public final AppCompatTextView gradeTextView;

    @NonNull
    public final CardView itemCardView;

    @NonNull
    public final AppCompatTextView rewardValue;

    @NonNull
    public final Barrier topBarrierBarr;

    @NonNull
    public final AppCompatImageView typeImageView;

    /**
     * Inner ConstraintLayout found by id below the root, distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout typeLayout;

    @NonNull
    public final AppCompatTextView typeTextView;

    /**
     * Private and only called by bind, after all nine lookups have returned non-null.
     */
    private AmigoHomeChallengeLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barr, @NonNull Barrier bottomBarr,
            @NonNull AppCompatTextView gradeTextView, @NonNull CardView itemCardView,
            @NonNull AppCompatTextView rewardValue, @NonNull Barrier topBarrierBarr,
            @NonNull AppCompatImageView typeImageView, @NonNull ConstraintLayout typeLayout,
            @NonNull AppCompatTextView typeTextView) {
        this.rootView = rootView;
        this.barr = barr;
        this.bottomBarr = bottomBarr;
        this.gradeTextView = gradeTextView;
        this.itemCardView = itemCardView;
        this.rewardValue = rewardValue;
        this.topBarrierBarr = topBarrierBarr;
        this.typeImageView = typeImageView;
        this.typeLayout = typeLayout;
        this.typeTextView = typeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmigoHomeChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmigoHomeChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false gets layout params from it without
        // adding the view. The manual addView below does the attaching, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.amigo_home_challenge_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmigoHomeChallengeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so breaking out of this block carries the failing
        // id to the error code below. No later views are checked after a miss.
        missingId: {
            id = R.id.barr;
            Barrier barr = ViewBindings.findChildViewById(rootView, id);
            if (barr == null) {
                break missingId;
            }

            id = R.id.bottomBarr;
            Barrier bottomBarr = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarr == null) {
                break missingId;
            }

            id = R.id.gradeTextView;
            AppCompatTextView gradeTextView = ViewBindings.findChildViewById(rootView, id);
            if (gradeTextView == null) {
                break missingId;
            }

            id = R.id.itemCardView;
            CardView itemCardView = ViewBindings.findChildViewById(rootView, id);
            if (itemCardView == null) {
                break missingId;
            }

            id = R.id.rewardValue;
            AppCompatTextView rewardValue = ViewBindings.findChildViewById(rootView, id);
            if (rewardValue == null) {
                break missingId;
            }

            id = R.id.topBarrierBarr;
            Barrier topBarrierBarr = ViewBindings.findChildViewById(rootView, id);
            if (topBarrierBarr == null) {
                break missingId;
            }

            id = R.id.typeImageView;
            AppCompatImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
            if (typeImageView == null) {
                break missingId;
            }

            id = R.id.typeLayout;
            ConstraintLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeLayout == null) {
                break missingId;
            }

            id = R.id.typeTextView;
            AppCompatTextView typeTextView = ViewBindings.findChildViewById(rootView, id);
            if (typeTextView == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so a different root type throws
            // ClassCastException instead of the missing-view error.
            return new AmigoHomeChallengeLayoutBinding((ConstraintLayout) rootView, barr,
                    bottomBarr, gradeTextView, itemCardView, rewardValue, topBarrierBarr,
                    typeImageView, typeLayout, typeTextView);
        }
        // Example: barr and bottomBarr are present but gradeTextView is absent. The third lookup
        // breaks, id is R.id.gradeTextView, and the message ends with that id's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
