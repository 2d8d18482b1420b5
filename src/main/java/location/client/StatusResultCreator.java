/*
 * Rebuilds a zzac from a SafeParcel-encoded parcel with one field: id 1 holds a Status, other ids
 * are skipped, and an absent field 1 leaves the status null.
 */
package location.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzac;

public final class StatusResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int marker = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < marker) {
            int position = parcel.readInt();


            // The char cast keeps the header's low 16 bits, which are the field id.
            if ((char) position != 1) {
                SafeParcelReader.skipUnknownField(parcel, position);
                continue;
            }
            // A repeated field 1 replaces the earlier status.
            status = SafeParcelReader.createParcelable(parcel, position, Status.CREATOR);
        }

        SafeParcelReader.ensureAtEnd(parcel, marker);
        return new zzac(status);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new zzac[paramInt];
    }
}
