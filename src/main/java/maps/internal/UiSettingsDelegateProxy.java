/*
 * Client proxy for UI settings that sends each call one-way with a fixed code and a single int
 * argument of 0, so the caller never waits for the remote side.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;

import binder.BinderProxy;

public final class UiSettingsDelegateProxy extends BinderProxy implements UiSettingsDelegate {

    @Override // UiSettingsDelegate
    public final void setCompassEnabled() {
        Parcel _data = obtainParcel();
        _data.writeInt(0);
        transactOneway(3, _data);
    }

    @Override // UiSettingsDelegate
    public final void setZoomControlsEnabled() {
        Parcel _data = obtainParcel();
        _data.writeInt(0);
        transactOneway(1, _data);
    }

    public UiSettingsDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 2);
    }
}
