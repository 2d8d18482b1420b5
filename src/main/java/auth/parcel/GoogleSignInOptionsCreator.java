/*
 * Rebuilds GoogleSignInOptions from a SafeParcel-encoded parcel with field ids 1 to 10: an int, a
 * scope list, an account, three booleans, two strings, an extension list and a further string.
 * Absent fields keep null, 0 or false, and unknown ids are skipped. After parsing, the extension
 * list is turned into a map keyed by each extension's type before the constructor runs.
 */
package auth.parcel;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean isIndicatorSent;
        boolean isIndicatorReceived;
        boolean isPrefixDiscovered = false;
        String prefixForExternalEntropy = null;
        // End position of this object; ensureAtEnd later checks that reading stopped exactly
        // there.
        final int numerator = SafeParcelReader.validateObjectHeader(parcel);
        int prefixAscii = 0;
        ArrayList<Scope> numSieves = null;
        Account accountProvider = null;
        // Both flags start false, like field 5, when their fields are absent.
        isIndicatorSent = isIndicatorReceived = false;
        String contact = null;
        String applicationId = null;
        List<GoogleSignInOptionsExtensionParcelable> extensions = null;
        while (parcel.dataPosition() < numerator) {
            int result = parcel.readInt();


            // The char cast keeps the low 16 bits of the header, which are the field id.
            switch ((char) result) {
                case 1:

                    prefixAscii = SafeParcelReader.readInt(parcel, result);

                    break;


                case 2:

                    numSieves = SafeParcelReader.createTypedList(parcel, result, Scope.CREATOR);

                    break;


                case 3:

                    accountProvider = SafeParcelReader.createParcelable(parcel, result, Account.CREATOR);

                    break;


                case 4:

                    isIndicatorSent = SafeParcelReader.readBoolean(parcel, result);

                    break;


                case 5:

                    isPrefixDiscovered = SafeParcelReader.readBoolean(parcel, result);

                    break;


                case 6:

                    isIndicatorReceived = SafeParcelReader.readBoolean(parcel, result);

                    break;


                case 7:

                    prefixForExternalEntropy = SafeParcelReader.createString(parcel, result);

                    break;


                case 8:

                    applicationId = SafeParcelReader.createString(parcel, result);

                    break;


                case 9:

                    // Field 9 arrives as a list and is only used to fill the map built below.
                    extensions = SafeParcelReader.createTypedList(parcel, result, GoogleSignInOptionsExtensionParcelable.CREATOR);

                    break;


                case 10:

                    contact = SafeParcelReader.createString(parcel, result);

                    break;


                default:

                    SafeParcelReader.skipUnknownField(parcel, result);

            } 
        } 
        SafeParcelReader.ensureAtEnd(parcel, numerator);
        Object map2 = GoogleSignInOptions.DEFAULT_SIGN_IN;
        // Each extension is keyed by getType(); if two share a type, the later one in the list
        // wins.
        HashMap hashMap = new HashMap();
        // A missing field 9 leaves the map empty, never null.
        if (extensions != null)
            for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
                hashMap.put(extension.getType(), extension);
            }
        // Arguments follow field ids 1 to 10, with the map in place of field 9's list.
        return new GoogleSignInOptions(prefixAscii, numSieves, accountProvider, isIndicatorSent, isPrefixDiscovered, isIndicatorReceived, prefixForExternalEntropy, applicationId, hashMap, contact);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        // Typed array for the Parcelable framework; entries start null.
        return new GoogleSignInOptions[paramInt];
    }

    
}
