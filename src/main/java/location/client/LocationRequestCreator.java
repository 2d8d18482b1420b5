/*
 * Rebuilds a zzbc from a SafeParcel-encoded parcel. Field 1 is the nested LocationRequest, and
 * fields 5 to 14 hold an identity list, three strings, five booleans and a long; ids 2 to 4 and
 * unknown ids are skipped. Absent fields keep their defaults: the list starts as zzbc.A, booleans
 * as false, strings as null and the long as Long.MAX_VALUE.
 */
package location.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class LocationRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        long quietFolderAlgoConfig = Long.MAX_VALUE;
        int numerator = SafeParcelReader.validateObjectHeader(parcel);
        LocationRequest keyMaterial = null;
        String identity = null;
        // Used when field 5 is absent.
        List<ClientIdentity> crypto = zzbc.A;
        String tag = null;
        String precondition = null;
        boolean isPrefixDiscovered = false;
        // The chained assignments start all five booleans at false.
        boolean isIndicatorReceived = isPrefixDiscovered;
        boolean paranoidFile = isIndicatorReceived;
        boolean feed = paranoidFile;
        boolean radioStation = feed;
        while (parcel.dataPosition() < numerator) {
            int result = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which are the field id.
            char c = (char) result;
            // Every id except 1 goes through the switch and then continue, which skips the field 1
            // read at the bottom.
            if (c != '\001') {
                switch (c) {
                    // Though listed first, default only runs when no case matches, for example ids
                    // 2, 3 and 4.
                    default:

                        SafeParcelReader.skipUnknownField(parcel, result);

                        break;


                    case '\005':

                        crypto = SafeParcelReader.createTypedList(parcel, result, ClientIdentity.CREATOR);

                        break;


                    case '\006':

                        identity = SafeParcelReader.createString(parcel, result);

                        break;


                    case '\007':

                        isPrefixDiscovered = SafeParcelReader.readBoolean(parcel, result);

                        break;


                    case '\b':

                        isIndicatorReceived = SafeParcelReader.readBoolean(parcel, result);

                        break;


                    case '\t':

                        paranoidFile = SafeParcelReader.readBoolean(parcel, result);

                        break;


                    case '\n':

                        tag = SafeParcelReader.createString(parcel, result);

                        break;


                    // '\013' is octal 11; the later '\016' is 14.
                    case '\013':

                        feed = SafeParcelReader.readBoolean(parcel, result);

                        break;


                    case '\f':

                        radioStation = SafeParcelReader.readBoolean(parcel, result);

                        break;


                    case '\r':

                        precondition = SafeParcelReader.createString(parcel, result);

                        break;


                    case '\016':

                        quietFolderAlgoConfig = SafeParcelReader.readLong(parcel, result);

                        break;

                }
                continue;
            }
            // Field 1; if it repeats, the later request replaces the earlier one.
            keyMaterial = SafeParcelReader.createParcelable(parcel, result, LocationRequest.CREATOR);
        }
        SafeParcelReader.ensureAtEnd(parcel, numerator);
        // Arguments follow field id order: 1, then 5 to 14.
        return new zzbc(keyMaterial, crypto, identity, isPrefixDiscovered, isIndicatorReceived, paranoidFile, tag, feed, radioStation, precondition, quietFolderAlgoConfig);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new zzbc[paramInt];
    }


}
