/*
 * Base for calls whose result is a Status: toResult returns it unchanged, which compiles because
 * Status is a Result2 here.
 */
package location.client;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import result.Result2;

import geo.RemoteCallback.RemoteCallbackStub;

public abstract class StatusResultAdapter extends RemoteCallbackStub {

    public StatusResultAdapter(GoogleApiClient client) {
        super(client);
    }

    @Override
    public final Result2 toResult(Status status) {
        return status;
    }

}
