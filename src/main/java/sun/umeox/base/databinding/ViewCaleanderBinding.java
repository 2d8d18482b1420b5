/*
 * Gives callers a typed handle on the calendar view layout: a LinearLayout root holding the
 * calendar widget, a centre text view, and left and right image views. inflate builds the layout
 * and passes it to bind. bind finds the four children by id, throws at the first one missing, and
 * reuses the root itself as layoutCalendar.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;
import sun.umeox.base.widget.calendar.CalendarView;

public final class ViewCaleanderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CalendarView calendar;

    @NonNull
    public final TextView calendarCenter;

    @NonNull
    public final ImageView calendarLeft;

    @NonNull
    public final ImageView calendarRight;

    /**
     * Refers to the same LinearLayout as rootView. bind takes it from the root rather than
     * searching the children for it.
     */
    @NonNull
    public final LinearLayout layoutCalendar;

    private ViewCaleanderBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendar,
            @NonNull TextView calendarCenter, @NonNull ImageView calendarLeft,
            @NonNull ImageView calendarRight, @NonNull LinearLayout layoutCalendar) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.calendarCenter = calendarCenter;
        this.calendarLeft = calendarLeft;
        this.calendarRight = calendarRight;
        this.layoutCalendar = layoutCalendar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCaleanderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCaleanderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent, if any, only supplies layout params. The
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_caleander, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCaleanderBinding bind(@NonNull View rootView) {
        int id;
        // Checks run calendar, centre, left, then right. The first null jumps to the throw with id
        // still naming that view.
        missingId: {
            id = R.id.calendar;
            CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.calendarCenter;
            TextView calendarCenter = ViewBindings.findChildViewById(rootView, id);
            if (calendarCenter == null) {
                break missingId;
            }

            id = R.id.calendarLeft;
            ImageView calendarLeft = ViewBindings.findChildViewById(rootView, id);
            if (calendarLeft == null) {
                break missingId;
            }

            id = R.id.calendarRight;
            ImageView calendarRight = ViewBindings.findChildViewById(rootView, id);
            if (calendarRight == null) {
                break missingId;
            }

            // No lookup or null check is needed here, since this view is the root itself. A root
            // that is not a LinearLayout fails this cast with ClassCastException.
            LinearLayout layoutCalendar = (LinearLayout) rootView;

            return new ViewCaleanderBinding((LinearLayout) rootView, calendar, calendarCenter,
                    calendarLeft, calendarRight, layoutCalendar);
        }
        // For example, if calendarLeft is absent, id still holds R.id.calendarLeft and the message
        // ends with its full name, ':id/calendarLeft'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
