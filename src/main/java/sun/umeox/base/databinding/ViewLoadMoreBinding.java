/*
 * Binds the load-more layout: a FrameLayout root containing two FrameLayouts, a LinearLayout, a
 * progress bar and a text view. Both inflate paths end in bind. bind resolves the five children by
 * id one by one and either returns a binding holding all of them or throws naming the first one
 * missing. The root itself is kept only as rootView and is reached through getRoot.
 */
package sun.umeox.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sun.umeox.base.R;

public final class ViewLoadMoreBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout loadLoading;

    /**
     * A child FrameLayout found by id, not the root, even though both share the same type.
     */
    @NonNull
    public final FrameLayout loadMore;

    @NonNull
    public final FrameLayout loadNoMore;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final TextView loadingText;

    private ViewLoadMoreBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout loadLoading, @NonNull FrameLayout loadMore,
            @NonNull FrameLayout loadNoMore, @NonNull ProgressBar loadingProgress,
            @NonNull TextView loadingText) {
        this.rootView = rootView;
        this.loadLoading = loadLoading;
        this.loadMore = loadMore;
        this.loadNoMore = loadNoMore;
        this.loadingProgress = loadingProgress;
        this.loadingText = loadingText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Adding the view to it happens
        // below and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_load_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLoadMoreBinding bind(@NonNull View rootView) {
        int id;
        // The checks run load_loading, load_more, load_no_more, loading_progress, then
        // loading_text. Each failure breaks here with id set to the one just tried.
        missingId: {
            id = R.id.load_loading;
            LinearLayout loadLoading = ViewBindings.findChildViewById(rootView, id);
            if (loadLoading == null) {
                break missingId;
            }

            id = R.id.load_more;
            FrameLayout loadMore = ViewBindings.findChildViewById(rootView, id);
            if (loadMore == null) {
                break missingId;
            }

            id = R.id.load_no_more;
            FrameLayout loadNoMore = ViewBindings.findChildViewById(rootView, id);
            if (loadNoMore == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // Reached only after all five lookups return non-null views. A root that is not a
            // FrameLayout fails the cast with ClassCastException.
            return new ViewLoadMoreBinding((FrameLayout) rootView, loadLoading, loadMore,
                    loadNoMore, loadingProgress, loadingText);
        }
        // For example, a missing loading_progress stops after three successful lookups, and the
        // message ends in ':id/loading_progress'.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
