package sun.umeox.base.widget.loadandfresh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies and drives the header a {@link LoadRecyclerView} shows while it is pulled down.
 */
public interface RefreshViewCreator {

    /** Builds the header view; called once, when the creator is added to the list. */
    View getRefreshView(Context context, ViewGroup parent);

    /**
     * Called on every move while pulling: currentY is the height pulled out so far, refreshY the
     * height at which letting go starts a refresh, currentStatus {@link LoadRecyclerView#STATUS_PULLING}
     * below it and {@link LoadRecyclerView#STATUS_RELEASE} from it on.
     */
    void onPull(int currentY, int refreshY, int currentStatus);

    /** The user let go past refreshY: the refresh runs until {@link LoadRecyclerView#stopRefresh(Object)}. */
    void onRefreshing();

    /** The refresh ended with the result given to stopRefresh (a Boolean success flag, or anything else). */
    void onStopRefresh(Object result);
}
