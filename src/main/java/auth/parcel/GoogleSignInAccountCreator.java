/*
 * Rebuilds a GoogleSignInAccount from a SafeParcel-encoded parcel. The object header gives the end
 * position, and each field then starts with a header int whose low 16 bits select one of ids 1 to
 * 12. Fields may arrive in any order, absent ones keep null or 0, and unknown ids are skipped by
 * size, so parcels with extra fields still read.
 */
package auth.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // End position of this object; the loop reads up to it, and ensureAtEnd then checks that
        // reading stopped exactly there.
        final int numerator = SafeParcelReader.validateObjectHeader(parcel);
        String description = null;
        String displayName = null;
        Uri iconUri = null;
        String serverAuthToken = null;
        String token = null;
        long timeStamp = 0;
        int prefixPermit = 0;
        String contact = null;
        String minimumDirectory = null;
        ArrayList<Scope> scopes = null;
        String applicationId = null;
        String extraSbeBackupFolder = null;
        while (parcel.dataPosition() < numerator) {
            // The whole header is passed to each reader, which takes the field size from it.
            int result = parcel.readInt();


            // The char cast keeps the low 16 bits, which are the id; for example, header
            // 0x00080004 selects field 4.
            switch ((char) result) {
                case 1:

                    prefixPermit = SafeParcelReader.readInt(parcel, result);

                    break;


                case 2:

                    applicationId = SafeParcelReader.createString(parcel, result);

                    break;


                case 3:

                    extraSbeBackupFolder = SafeParcelReader.createString(parcel, result);

                    break;


                case 4:

                    description = SafeParcelReader.createString(parcel, result);

                    break;


                case 5:

                    displayName = SafeParcelReader.createString(parcel, result);

                    break;


                case 6:

                    iconUri = SafeParcelReader.createParcelable(parcel, result, Uri.CREATOR);

                    break;


                case 7:

                    serverAuthToken = SafeParcelReader.createString(parcel, result);

                    break;


                case 8:

                    // This is the only long field; if field 8 is absent the timestamp stays 0.
                    timeStamp = SafeParcelReader.readLong(parcel, result);

                    break;


                case 9:

                    token = SafeParcelReader.createString(parcel, result);

                    break;


                case 10:

                    scopes = SafeParcelReader.createTypedList(parcel, result, Scope.CREATOR);

                    break;


                case 11:

                    contact = SafeParcelReader.createString(parcel, result);

                    break;


                case 12:

                    minimumDirectory = SafeParcelReader.createString(parcel, result);

                    break;


                default:

                    SafeParcelReader.skipUnknownField(parcel, result);

            } 
        } 
        SafeParcelReader.ensureAtEnd(parcel, numerator);
        // Arguments follow field ids 1 to 12 in order, so a new field needs both a case above and
        // its place here.
        return new GoogleSignInAccount(prefixPermit, applicationId, extraSbeBackupFolder, description, displayName, iconUri, serverAuthToken, timeStamp, token, scopes, contact, minimumDirectory);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        // Typed array for the Parcelable framework; all entries start null.
        return new GoogleSignInAccount[paramInt];
    }

    
}
