package com.google.android.gms.maps.model;

import android.os.RemoteException;

/** Stand-in for the Maps SDK's unchecked wrapper of a RemoteException. */
public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
