/*
 * Remote polyline handle offering destruction, a remote hash code and equality with another
 * polyline.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface PolylineDelegate extends IInterface {
    boolean equalsDelegate(PolylineDelegate other) throws RemoteException;

    void destroy();

    int getHashCodeValue() throws RemoteException;
}
