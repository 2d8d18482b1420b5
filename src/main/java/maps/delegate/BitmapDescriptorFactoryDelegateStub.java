/*
 * Abstract receiving-side base for the bitmap descriptor factory; subclasses implement both
 * factory methods.
 */
package maps.delegate;

import binder.BinderStub;

public abstract class BitmapDescriptorFactoryDelegateStub extends BinderStub implements BitmapDescriptorFactoryDelegate {
    public static final int NO_FLAGS = 0;

    protected BitmapDescriptorFactoryDelegateStub() {
        super(null, 0);
    }
}
