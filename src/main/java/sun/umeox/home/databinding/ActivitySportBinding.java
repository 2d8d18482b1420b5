/*
 * Binds the activity_sport layout, whose root is a ScrollView, to typed fields. These are a
 * RelativeLayout, a CircularProgressBar, nine TextViews, and a nested AppActivityBaseBackBinding
 * for the toolbar. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up each required child in a fixed order and stops at the first missing one. Only then does the
 * private constructor store the results, so a returned binding holds no null reference.
 */
package sun.umeox.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.base.widget.progressbar.CircularProgressBar;
import sun.umeox.home.R;

/**
 * 运动步数界面
 */
public final class ActivitySportBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Same ScrollView object as rootView, because bind takes it from the root instead of searching
     * the children.
     */
    @NonNull
    public final ScrollView contentFrame;

    @NonNull
    public final RelativeLayout rlAnimal;

    @NonNull
    public final CircularProgressBar stepProgress;

    /**
     * Nested binding over the toolbar subtree, so the toolbar's own views are reached through this
     * field rather than directly.
     */
    @NonNull
    public final AppActivityBaseBackBinding toolbar;

    @NonNull
    public final TextView tvCalendar;

    @NonNull
    public final TextView tvCalorie;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvLastDay;

    @NonNull
    public final TextView tvNextDay;

    @NonNull
    public final TextView tvStepCount;

    @NonNull
    public final TextView tvTargetSteps;

    @NonNull
    public final TextView tvTodaySteps;

    @NonNull
    public final TextView tvUnitDistance;

    /**
     * Private, so instances come only from bind, after every reference has been checked non-null.
     */
    private ActivitySportBinding(@NonNull ScrollView rootView, @NonNull ScrollView contentFrame,
            @NonNull RelativeLayout rlAnimal, @NonNull CircularProgressBar stepProgress,
            @NonNull AppActivityBaseBackBinding toolbar, @NonNull TextView tvCalendar,
            @NonNull TextView tvCalorie, @NonNull TextView tvDistance, @NonNull TextView tvLastDay,
            @NonNull TextView tvNextDay, @NonNull TextView tvStepCount,
            @NonNull TextView tvTargetSteps, @NonNull TextView tvTodaySteps,
            @NonNull TextView tvUnitDistance) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.rlAnimal = rlAnimal;
        this.stepProgress = stepProgress;
        this.toolbar = toolbar;
        this.tvCalendar = tvCalendar;
        this.tvCalorie = tvCalorie;
        this.tvDistance = tvDistance;
        this.tvLastDay = tvLastDay;
        this.tvNextDay = tvNextDay;
        this.tvStepCount = tvStepCount;
        this.tvTargetSteps = tvTargetSteps;
        this.tvTodaySteps = tvTodaySteps;
        this.tvUnitDistance = tvUnitDistance;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching so the parent can supply layout params.
        // addView then attaches only on request, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_sport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySportBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block in which each lookup stores its id before searching. A break therefore
        // leaves id naming the first view that was not found, and the code after the block reports
        // it.
        missingId: {
            // The root itself serves as contentFrame, because findChildViewById searches only
            // below the root and could not match it. A root that is not a ScrollView throws
            // ClassCastException here.
            ScrollView contentFrame = (ScrollView) rootView;
            id = R.id.rl_animal;
            RelativeLayout rlAnimal = ViewBindings.findChildViewById(rootView, id);
            if (rlAnimal == null) {
                break missingId;
            }

            id = R.id.stepProgress;
            CircularProgressBar stepProgress = ViewBindings.findChildViewById(rootView, id);
            if (stepProgress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Found as a plain View because it is wrapped by its own binding class instead of
            // being held as a widget.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Built only after the null check, so the nested bind never receives null.
            AppActivityBaseBackBinding binding_toolbar = AppActivityBaseBackBinding.bind(toolbar);

            id = R.id.tvCalendar;
            TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
            if (tvCalendar == null) {
                break missingId;
            }

            id = R.id.tvCalorie;
            TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
            if (tvCalorie == null) {
                break missingId;
            }

            id = R.id.tvDistance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tvLastDay;
            TextView tvLastDay = ViewBindings.findChildViewById(rootView, id);
            if (tvLastDay == null) {
                break missingId;
            }

            id = R.id.tvNextDay;
            TextView tvNextDay = ViewBindings.findChildViewById(rootView, id);
            if (tvNextDay == null) {
                break missingId;
            }

            id = R.id.tvStepCount;
            TextView tvStepCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStepCount == null) {
                break missingId;
            }

            id = R.id.tvTargetSteps;
            TextView tvTargetSteps = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetSteps == null) {
                break missingId;
            }

            id = R.id.tvTodaySteps;
            TextView tvTodaySteps = ViewBindings.findChildViewById(rootView, id);
            if (tvTodaySteps == null) {
                break missingId;
            }

            id = R.id.tvUnitDistance;
            TextView tvUnitDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitDistance == null) {
                break missingId;
            }

            return new ActivitySportBinding((ScrollView) rootView, contentFrame, rlAnimal,
                    stepProgress, binding_toolbar, tvCalendar, tvCalorie, tvDistance, tvLastDay,
                    tvNextDay, tvStepCount, tvTargetSteps, tvTodaySteps, tvUnitDistance);
        }
        // Example: every view through tvTargetSteps is present but tvTodaySteps is missing. Then
        // id still holds R.id.tvTodaySteps and tvUnitDistance is never checked. getResourceName
        // gives the full name, in package:id/entry form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
