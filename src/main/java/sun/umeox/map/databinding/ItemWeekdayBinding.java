/*
 * Binds the item_weekday layout. inflate builds the view tree from that resource and passes its
 * root to bind. bind looks up a checkbox, a plain view and a text view by id and keeps them with
 * the root in final fields. Callers that already hold an inflated root can call bind directly.
 */
package sun.umeox.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.map.R;

public final class ItemWeekdayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkbox;

    @NonNull
    public final View view;

    @NonNull
    public final AppCompatTextView week;

    private ItemWeekdayBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatCheckBox checkbox, @NonNull View view,
            @NonNull AppCompatTextView week) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.view = view;
        this.week = week;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeekdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params. Attaching is
        // done by hand on the next line, so when attachToParent is true a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.item_weekday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeekdayBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // id is overwritten before each lookup, so a break always leaves the failing id behind.
        // For example, if the checkbox and view are present but week is absent, id still holds
        // R.id.week when the message is built.
        missingId: {
            id = R.id.checkbox;
            AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.week;
            AppCompatTextView week = ViewBindings.findChildViewById(rootView, id);
            if (week == null) {
                break missingId;
            }

            // The root is cast without a check. A layout whose top element is not a
            // ConstraintLayout therefore fails here with ClassCastException rather than the
            // missing-view error.
            return new ItemWeekdayBinding((ConstraintLayout) rootView, checkbox, view, week);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
