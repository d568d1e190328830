/*
 * Abstract base implementing zzaw on RemoteStub, with zero default flags; subclasses supply the
 * methods.
 */
package maps.stub;

import binder.RemoteStub;

import com.google.android.gms.internal.maps.zzaw;

public abstract class CircleStub extends RemoteStub implements zzaw {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected CircleStub() {
        super(null, 0);
    }
}
