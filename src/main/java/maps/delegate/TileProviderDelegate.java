/*
 * Binder interface for a remote tile provider, declaring nothing beyond IInterface.
 */
package maps.delegate;

import android.os.IInterface;

public interface TileProviderDelegate extends IInterface {
}
