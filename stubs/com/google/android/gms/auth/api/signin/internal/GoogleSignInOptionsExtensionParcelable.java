package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-auth's parcelable sign-in option extension: a version, a type and a
 * bundle, read from a parcel in that order.
 */
public class GoogleSignInOptionsExtensionParcelable {
    public static final Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> CREATOR =
            new Parcelable.Creator<GoogleSignInOptionsExtensionParcelable>() {
                @Override
                public GoogleSignInOptionsExtensionParcelable createFromParcel(Parcel parcel) {
                    int versionCode = parcel.readInt();
                    int type = parcel.readInt();
                    Bundle bundle = parcel.readBundle(GoogleSignInOptionsExtensionParcelable.class.getClassLoader());
                    return new GoogleSignInOptionsExtensionParcelable(versionCode, type, bundle);
                }

                @Override
                public GoogleSignInOptionsExtensionParcelable[] newArray(int size) {
                    return new GoogleSignInOptionsExtensionParcelable[size];
                }
            };

    private final int versionCode;
    private final int type;
    private final Bundle bundle;

    public GoogleSignInOptionsExtensionParcelable(int versionCode, int type, Bundle bundle) {
        this.versionCode = versionCode;
        this.type = type;
        this.bundle = bundle;
    }

    public int getType() {
        return type;
    }
}
