/*
 * Remote marker handle: destruction, equality and hash, a string value, showing, hiding and
 * querying the info window, and attaching a wrapped object.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface MarkerDelegate extends IInterface {
    boolean equalsDelegate(MarkerDelegate other) throws RemoteException;

    void destroy();

    int getHashCodeValue() throws RemoteException;

    String getStringValue() throws RemoteException;

    void hideInfoWindow();

    boolean isInfoWindowShown() throws RemoteException;

    void setWrappedObject(IObjectWrapper wrapper);

    void showInfoWindow();
}
