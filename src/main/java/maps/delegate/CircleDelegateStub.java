/*
 * Abstract receiving-side base for a circle; subclasses implement all three CircleDelegate
 * methods.
 */
package maps.delegate;

import binder.BinderStub;

public abstract class CircleDelegateStub extends BinderStub implements CircleDelegate {
    public static final int NO_FLAGS = 0;

    protected CircleDelegateStub() {
        super(null, 0);
    }
}
