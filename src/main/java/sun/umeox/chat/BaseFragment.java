package sun.umeox.chat;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Lazy-loading page of MainTabActivity's pager: fetchData runs once the page's view exists and the page is
 * the one shown (setUserVisibleHint, as the pager reports it); onInvisible runs when another page is shown.
 */
public abstract class BaseFragment extends Fragment {

    /** The view has been created and not yet destroyed. */
    protected boolean isViewInitiated;

    /** The pager shows this page. */
    protected boolean isVisibleToUser;

    /** Loads the page's data; called each time the page becomes visible with its view in place. */
    public abstract void fetchData();

    /** Called when the page stops being the one shown. */
    public void onInvisible() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            prepareFetchData();
        } else {
            onInvisible();
        }
    }

    private void prepareFetchData() {
        if (isViewInitiated && isVisibleToUser) {
            fetchData();
        }
    }

    @Override
    public void onDestroyView() {
        isViewInitiated = false;
        super.onDestroyView();
    }
}
