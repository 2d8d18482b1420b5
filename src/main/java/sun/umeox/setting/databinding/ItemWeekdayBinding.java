/*
 * Binds one row of the item_weekday layout: a check box, a plain view and a text named week.
 * inflate creates the tree and passes it to bind, which resolves the three ids in order and either
 * returns the holder or throws a NullPointerException naming the missing id. The root is cast to
 * ConstraintLayout, so the layout's top element must be one.
 */
package sun.umeox.setting.databinding;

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

import sun.umeox.setting.R;

public final class ItemWeekdayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkbox;

    /**
     * Typed only as View, so bind accepts any view class for this id.
     */
    @NonNull
    public final View view;

    @NonNull
    public final AppCompatTextView week;

    /**
     * Only bind builds a holder, so the three fields are always set.
     */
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
        // parent, if non-null, supplies layout params without the root being attached; the addView
        // below is the only attachment.
        View root = inflater.inflate(R.layout.item_weekday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeekdayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // checkbox is looked up first, then view, then week; a miss stops the search at that
            // point.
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

            return new ItemWeekdayBinding((ConstraintLayout) rootView, checkbox, view, week);
        }
        // If checkbox and view were found but week was not, id is R.id.week, and that name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
