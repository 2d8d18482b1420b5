/*
 * Abstract receiving-side base for a polyline; subclasses implement all three PolylineDelegate
 * methods.
 */
package maps.delegate;

import binder.BinderStub;

public abstract class PolylineDelegateStub extends BinderStub implements PolylineDelegate {
    public static final int NO_FLAGS = 0;

    protected PolylineDelegateStub() {
        super(null, 0);
    }
}
