/*
 * Wraps the sliding-menu layout, whose outermost view is itself the SlidingMenu, in a binding
 * object. inflate creates the view, and bind stores it twice, as the root and as the named field,
 * without any child lookup.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import sun.umeox.base.R;
import sun.umeox.base.widget.lib.main.SlidingMenu;

public final class SlidingmenumainBinding implements ViewBinding {

    @NonNull
    private final SlidingMenu rootView;

    /**
     * The same object as rootView, because the layout's root is this view, so no search is needed.
     */
    @NonNull
    public final SlidingMenu slidingmenumain;

    private SlidingmenumainBinding(@NonNull SlidingMenu rootView,
            @NonNull SlidingMenu slidingmenumain) {
        this.rootView = rootView;
        this.slidingmenumain = slidingmenumain;
    }

    @Override
    @NonNull
    public SlidingMenu getRoot() {
        return rootView;
    }

    @NonNull
    public static SlidingmenumainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlidingmenumainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slidingmenumain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlidingmenumainBinding bind(@NonNull View rootView) {
        // With no child lookups, null is the only input checked up front, and the
        // NullPointerException carries the message 'rootView'. A view that is not a SlidingMenu
        // fails the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        SlidingMenu slidingmenumain = (SlidingMenu) rootView;

        return new SlidingmenumainBinding((SlidingMenu) rootView, slidingmenumain);
    }
}
