/*
 * Binds the notify_map_activity layout. inflate builds the tree from that resource and passes the
 * root to bind. bind finds the layoutMap container and the toolbar by id, wraps the toolbar in an
 * AppActivityBaseSaveBinding, and keeps both with the root in final fields.
 */
package sun.umeox.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.brasavel.base.databinding.AppActivityBaseSaveBinding;
import sun.umeox.map.R;

public final class NotifyMapActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout layoutMap;

    @NonNull
    public final AppActivityBaseSaveBinding toolbar;

    private NotifyMapActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout layoutMap, @NonNull AppActivityBaseSaveBinding toolbar) {
        this.rootView = rootView;
        this.layoutMap = layoutMap;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifyMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyMapActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. The manual addView attaches it, so
        // attachToParent true with a null parent fails with a NullPointerException.
        View root = inflater.inflate(R.layout.notify_map_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifyMapActivityBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // layoutMap is searched first, so when both views are absent the message names layoutMap
        // and the toolbar lookup never runs.
        missingId: {
            id = R.id.layoutMap;
            RelativeLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
            if (layoutMap == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested binding is built only after the null check. The toolbar field therefore
            // never wraps an absent view.
            AppActivityBaseSaveBinding binding_toolbar = AppActivityBaseSaveBinding.bind(toolbar);

            // The cast is unchecked; a root of any other type throws ClassCastException instead of
            // the missing-view error.
            return new NotifyMapActivityBinding((ConstraintLayout) rootView, layoutMap,
                    binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
