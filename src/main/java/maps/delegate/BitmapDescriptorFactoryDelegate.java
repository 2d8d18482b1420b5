/*
 * Binder interface that turns a bitmap or a resource id into a wrapped descriptor object; each
 * call can fail with RemoteException.
 */
package maps.delegate;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
    IObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException;

    IObjectWrapper fromResourceId(int resId) throws RemoteException;
}
