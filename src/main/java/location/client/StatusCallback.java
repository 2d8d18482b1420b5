/*
 * Service callback that, on a result, passes the result's p field to the pending result, and does
 * nothing when a removal completes.
 */
package location.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzac;

import api.PendingResult;

public final class StatusCallback extends StatusCallbackStub {

    public final PendingResult<Status> callback;

    public StatusCallback(PendingResult<Status> pendingResult) {
        this.callback = pendingResult;
    }

    @Override
    public final void onLocationResult(zzac result) {
        this.callback.setResult(result.p);
    }

    @Override
    public final void onRemoveComplete() {
    }
}
