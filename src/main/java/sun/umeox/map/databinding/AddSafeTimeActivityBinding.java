/*
 * Typed holder for the add_safe_time_activity layout, which has a ConstraintLayout root. It holds
 * start and end hour and minute wheels, enter and leave switches with their labels, two
 * SuperTextView rows, two plain views and an included toolbar. inflate creates the layout and
 * passes it to bind, which checks each of its fifteen child ids in turn and either builds the
 * holder or throws naming the first one missing. The included toolbar is wrapped in its own
 * AppActivityBaseSaveBinding, so its inner views are reached through that field.
 */
package sun.umeox.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import sun.umeox.base.widget.text.SuperTextView;
import sun.umeox.base.widget.wheel.WheelView;
import sun.umeox.map.R;

public final class AddSafeTimeActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView end;

    /**
     * The hour and minute wheels are plain fields like any other, and bind requires all four to
     * exist.
     */
    @NonNull
    public final WheelView endHour;

    @NonNull
    public final WheelView endMin;

    @NonNull
    public final AppCompatTextView enter;

    @NonNull
    public final SwitchCompat enterSwitch;

    @NonNull
    public final SuperTextView goDay;

    @NonNull
    public final SuperTextView goLabel;

    @NonNull
    public final AppCompatTextView leave;

    @NonNull
    public final SwitchCompat leaveSwitch;

    /**
     * secondView and view are typed only as View, so callers get no widget-specific methods
     * without a cast.
     */
    @NonNull
    public final View secondView;

    @NonNull
    public final WheelView starHour;

    @NonNull
    public final WheelView starMin;

    @NonNull
    public final AppCompatTextView start;

    /**
     * Nested binding for the included toolbar layout.
     */
    @NonNull
    public final AppActivityBaseSaveBinding toolbar;

    @NonNull
    public final View view;

    /**
     * Private; bind is the only caller, and only after every lookup has succeeded.
     */
    private AddSafeTimeActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView end, @NonNull WheelView endHour, @NonNull WheelView endMin,
            @NonNull AppCompatTextView enter, @NonNull SwitchCompat enterSwitch,
            @NonNull SuperTextView goDay, @NonNull SuperTextView goLabel,
            @NonNull AppCompatTextView leave, @NonNull SwitchCompat leaveSwitch,
            @NonNull View secondView, @NonNull WheelView starHour, @NonNull WheelView starMin,
            @NonNull AppCompatTextView start, @NonNull AppActivityBaseSaveBinding toolbar,
            @NonNull View view) {
        this.rootView = rootView;
        this.end = end;
        this.endHour = endHour;
        this.endMin = endMin;
        this.enter = enter;
        this.enterSwitch = enterSwitch;
        this.goDay = goDay;
        this.goLabel = goLabel;
        this.leave = leave;
        this.leaveSwitch = leaveSwitch;
        this.secondView = secondView;
        this.starHour = starHour;
        this.starMin = starMin;
        this.start = start;
        this.toolbar = toolbar;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddSafeTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent; the caller is responsible for placing the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddSafeTimeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind sees the same root in both branches. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.add_safe_time_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddSafeTimeActivityBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress, which is the one reported if a break occurs.
        int id;
        // Fifteen lookups run in the declared order, and the first null breaks out here, skipping
        // construction. If both goDay and view were missing, only goDay would be named, since it
        // is checked earlier.
        missingId:
        {
            id = R.id.end;
            AppCompatTextView end = ViewBindings.findChildViewById(rootView, id);
            if (end == null) {
                break missingId;
            }

            id = R.id.endHour;
            WheelView endHour = ViewBindings.findChildViewById(rootView, id);
            if (endHour == null) {
                break missingId;
            }

            id = R.id.endMin;
            WheelView endMin = ViewBindings.findChildViewById(rootView, id);
            if (endMin == null) {
                break missingId;
            }

            id = R.id.enter;
            AppCompatTextView enter = ViewBindings.findChildViewById(rootView, id);
            if (enter == null) {
                break missingId;
            }

            id = R.id.enterSwitch;
            SwitchCompat enterSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enterSwitch == null) {
                break missingId;
            }

            id = R.id.goDay;
            SuperTextView goDay = ViewBindings.findChildViewById(rootView, id);
            if (goDay == null) {
                break missingId;
            }

            id = R.id.goLabel;
            SuperTextView goLabel = ViewBindings.findChildViewById(rootView, id);
            if (goLabel == null) {
                break missingId;
            }

            id = R.id.leave;
            AppCompatTextView leave = ViewBindings.findChildViewById(rootView, id);
            if (leave == null) {
                break missingId;
            }

            id = R.id.leaveSwitch;
            SwitchCompat leaveSwitch = ViewBindings.findChildViewById(rootView, id);
            if (leaveSwitch == null) {
                break missingId;
            }

            id = R.id.secondView;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.starHour;
            WheelView starHour = ViewBindings.findChildViewById(rootView, id);
            if (starHour == null) {
                break missingId;
            }

            id = R.id.starMin;
            WheelView starMin = ViewBindings.findChildViewById(rootView, id);
            if (starMin == null) {
                break missingId;
            }

            id = R.id.start;
            AppCompatTextView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Found as a plain View first; its typed wrapper is built only once it is known to
            // exist.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // binding_toolbar takes the raw view's place in the constructor call, so the field
            // exposes the included layout's typed views.
            AppActivityBaseSaveBinding binding_toolbar = AppActivityBaseSaveBinding.bind(toolbar);

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new AddSafeTimeActivityBinding((ConstraintLayout) rootView, end, endHour,
                    endMin, enter, enterSwitch, goDay, goLabel, leave, leaveSwitch, secondView,
                    starHour, starMin, start, binding_toolbar, view);
        }
        // Converts the failed numeric id into its resource name so the exception text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException, so callers see the same type as for any null
        // dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
