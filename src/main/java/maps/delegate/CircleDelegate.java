/*
 * Remote circle handle offering destruction, a remote hash code and equality with another circle.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface CircleDelegate extends IInterface {
    boolean equalsDelegate(CircleDelegate other) throws RemoteException;

    void destroy();

    int getHashCodeValue() throws RemoteException;
}
