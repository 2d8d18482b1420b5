package sun.umeox.base.widget.loadandfresh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies and drives the footer a {@link LoadRecyclerView} shows while it is pulled up at the end
 * of the list.
 */
public interface LoadViewCreator {

    /** Builds the footer view; called once, when the creator is added to the list. */
    View getLoadView(Context context, ViewGroup parent);

    /**
     * Called on every move while pulling: currentY is the height pulled out so far, pullLoadY the
     * height at which letting go starts loading, currentStatus {@link LoadRecyclerView#STATUS_PULLING}
     * below it and {@link LoadRecyclerView#STATUS_RELEASE} from it on.
     */
    void onPull(int currentY, int pullLoadY, int currentStatus);

    /** The user let go past pullLoadY: loading runs until {@link LoadRecyclerView#stopLoad(Object)}. */
    void onLoading();

    /** Loading ended with the result given to stopLoad (a Boolean success flag, or anything else). */
    void onStopLoad(Object result);
}
