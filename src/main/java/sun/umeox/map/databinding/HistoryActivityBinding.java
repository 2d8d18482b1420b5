/*
 * Typed holder for the history_activity layout, which has a ConstraintLayout root with address,
 * day and time texts, a map container, a play/pause image and an included back toolbar. inflate
 * creates the layout and passes it to bind, which checks all six child ids in order and either
 * builds the holder or throws naming the first one missing. The toolbar field is its own
 * AppActivityBaseBackBinding, giving typed access to the include's views.
 */
package sun.umeox.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseBackBinding;
import sun.umeox.map.R;

public final class HistoryActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView address;

    @NonNull
    public final AppCompatTextView dayInstance;

    @NonNull
    public final RelativeLayout historyMap;

    /**
     * Nested binding for the included back toolbar.
     */
    @NonNull
    public final AppActivityBaseBackBinding historyToolbar;

    @NonNull
    public final AppCompatImageView playPause;

    @NonNull
    public final AppCompatTextView time;

    /**
     * Reached only through bind, so every field is non-null once constructed.
     */
    private HistoryActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView address, @NonNull AppCompatTextView dayInstance,
            @NonNull RelativeLayout historyMap, @NonNull AppActivityBaseBackBinding historyToolbar,
            @NonNull AppCompatImageView playPause, @NonNull AppCompatTextView time) {
        this.rootView = rootView;
        this.address = address;
        this.dayInstance = dayInstance;
        this.historyMap = historyMap;
        this.historyToolbar = historyToolbar;
        this.playPause = playPause;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind always runs on the inflated root itself; attaching with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.history_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryActivityBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the throw below, with id left at that lookup. If historyMap is
        // missing, for instance, the message names historyMap even when later views are also
        // absent.
        missingId:
        {
            id = R.id.address;
            AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.dayInstance;
            AppCompatTextView dayInstance = ViewBindings.findChildViewById(rootView, id);
            if (dayInstance == null) {
                break missingId;
            }

            id = R.id.historyMap;
            RelativeLayout historyMap = ViewBindings.findChildViewById(rootView, id);
            if (historyMap == null) {
                break missingId;
            }

            id = R.id.historyToolbar;
            // Looked up as a plain View; it is wrapped in its typed binding only after the null
            // check.
            View historyToolbar = ViewBindings.findChildViewById(rootView, id);
            if (historyToolbar == null) {
                break missingId;
            }
            AppActivityBaseBackBinding binding_historyToolbar = AppActivityBaseBackBinding.bind(historyToolbar);

            id = R.id.playPause;
            AppCompatImageView playPause = ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }

            id = R.id.time;
            AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; anything else throws ClassCastException.
            return new HistoryActivityBinding((ConstraintLayout) rootView, address, dayInstance,
                    historyMap, binding_historyToolbar, playPause, time);
        }
        // getResourceName gives the package:type/entry form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
