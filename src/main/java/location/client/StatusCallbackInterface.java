/*
 * Callback the service uses to report a result or a completed removal.
 */
package location.client;

import android.os.IInterface;

import com.google.android.gms.internal.location.zzac;

public interface StatusCallbackInterface extends IInterface {
    void onRemoveComplete();

    void onLocationResult(zzac result);
}
