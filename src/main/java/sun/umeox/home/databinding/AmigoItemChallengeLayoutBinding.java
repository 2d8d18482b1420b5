/*
 * Binds the amigo_item_challenge_layout view, a ConstraintLayout root with fifteen required
 * children. Among them are a SwitchCompat, a CardView, a plain View named line, four inner
 * ConstraintLayouts, three Barriers, an image view and four AppCompatTextViews. inflate produces
 * the tree and passes it to bind. bind searches the children one at a time in the constructor's
 * parameter order. It stops at the first absent one by throwing NullPointerException with that
 * id's name, so a returned binding holds fifteen non-null references plus the root.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.home.R;

public final class AmigoItemChallengeLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView amigoReminder;

    @NonNull
    public final AppCompatTextView amigoReward;

    @NonNull
    public final AppCompatTextView amigoTime;

    @NonNull
    public final Barrier barr;

    @NonNull
    public final Barrier bottomBarr;

    /**
     * Only the view is exposed; no listener or checked state is set here, so callers own the
     * switch's behaviour.
     */
    @NonNull
    public final SwitchCompat challengeSwitch;

    @NonNull
    public final CardView itemCardView;

    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View line;

    /**
     * reminderLayout, rewardLayout and timeLayout are inner containers, each a separate required
     * child of the root.
     */
    @NonNull
    public final ConstraintLayout reminderLayout;

    @NonNull
    public final ConstraintLayout rewardLayout;

    @NonNull
    public final ConstraintLayout timeLayout;

    /**
     * Uses the same R.id.topBarrierBarr constant as the home challenge binding, because both
     * classes read one R class and a shared id name resolves to one int.
     */
    @NonNull
    public final Barrier topBarrierBarr;

    @NonNull
    public final AppCompatImageView typeImageView;

    @NonNull
    public final ConstraintLayout typeLayout;

    @NonNull
    public final AppCompatTextView typeTextView;

    /**
     * Private. bind is the only caller, and it passes views in the same order as this parameter
     * list, with the root first.
     */
    private AmigoItemChallengeLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView amigoReminder, @NonNull AppCompatTextView amigoReward,
            @NonNull AppCompatTextView amigoTime, @NonNull Barrier barr,
            @NonNull Barrier bottomBarr, @NonNull SwitchCompat challengeSwitch,
            @NonNull CardView itemCardView, @NonNull View line,
            @NonNull ConstraintLayout reminderLayout, @NonNull ConstraintLayout rewardLayout,
            @NonNull ConstraintLayout timeLayout, @NonNull Barrier topBarrierBarr,
            @NonNull AppCompatImageView typeImageView, @NonNull ConstraintLayout typeLayout,
            @NonNull AppCompatTextView typeTextView) {
        this.rootView = rootView;
        this.amigoReminder = amigoReminder;
        this.amigoReward = amigoReward;
        this.amigoTime = amigoTime;
        this.barr = barr;
        this.bottomBarr = bottomBarr;
        this.challengeSwitch = challengeSwitch;
        this.itemCardView = itemCardView;
        this.line = line;
        this.reminderLayout = reminderLayout;
        this.rewardLayout = rewardLayout;
        this.timeLayout = timeLayout;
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
    public static AmigoItemChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmigoItemChallengeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. addView below attaches on request and needs
        // parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.amigo_item_challenge_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmigoItemChallengeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The block exits either by the return at its end or by a break. id always holds the last
        // lookup started, which on a break is the one that failed.
        missingId: {
            id = R.id.amigoReminder;
            AppCompatTextView amigoReminder = ViewBindings.findChildViewById(rootView, id);
            if (amigoReminder == null) {
                break missingId;
            }

            id = R.id.amigoReward;
            AppCompatTextView amigoReward = ViewBindings.findChildViewById(rootView, id);
            if (amigoReward == null) {
                break missingId;
            }

            id = R.id.amigoTime;
            AppCompatTextView amigoTime = ViewBindings.findChildViewById(rootView, id);
            if (amigoTime == null) {
                break missingId;
            }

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

            id = R.id.challengeSwitch;
            // The type comes from the assignment target. If the view with this id is some other
            // class, the cast fails with ClassCastException rather than reporting a missing id.
            SwitchCompat challengeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (challengeSwitch == null) {
                break missingId;
            }

            id = R.id.itemCardView;
            CardView itemCardView = ViewBindings.findChildViewById(rootView, id);
            if (itemCardView == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.reminderLayout;
            ConstraintLayout reminderLayout = ViewBindings.findChildViewById(rootView, id);
            if (reminderLayout == null) {
                break missingId;
            }

            id = R.id.rewardLayout;
            ConstraintLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
            if (rewardLayout == null) {
                break missingId;
            }

            id = R.id.timeLayout;
            ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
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

            // Sixteen arguments, root first. Reordering them would swap fields of the same type,
            // such as the three Barriers or the four inner layouts, without any error.
            return new AmigoItemChallengeLayoutBinding((ConstraintLayout) rootView, amigoReminder,
                    amigoReward, amigoTime, barr, bottomBarr, challengeSwitch, itemCardView, line,
                    reminderLayout, rewardLayout, timeLayout, topBarrierBarr, typeImageView,
                    typeLayout, typeTextView);
        }
        // Example: the first ten lookups succeed and timeLayout is absent. Then id holds
        // R.id.timeLayout, and topBarrierBarr and the three views after it are never searched. The
        // thrown message gives timeLayout's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
