/*
 * Receiving side of the callback interface: after the descriptor check in RemoteServiceStub, code
 * 1 reads a result and code 2 signals removal; subclasses supply both callbacks.
 */
package location.client;

import android.os.Parcel;

import com.google.android.gms.internal.location.zzac;

public abstract class StatusCallbackStub
        extends

        RemoteServiceStub
        implements StatusCallbackInterface {

    
    public StatusCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                onLocationResult(ParcelHelper.readParcelable(data, zzac.CREATOR));
                break;
            case 2:
                onRemoveComplete();
                break;

            default:
                // Unknown codes report the transaction as unhandled.
                return false;
        }
        return true;
    }

}
