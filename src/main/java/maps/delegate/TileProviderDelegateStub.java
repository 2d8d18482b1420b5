/*
 * Abstract receiving-side base for a tile provider, which has no methods to implement.
 */
package maps.delegate;

import binder.BinderStub;

public abstract class TileProviderDelegateStub extends BinderStub implements TileProviderDelegate {
    public static final int NO_FLAGS = 0;

    protected TileProviderDelegateStub() {
        super(null, 0);
    }
}
