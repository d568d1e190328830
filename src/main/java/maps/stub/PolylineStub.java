/*
 * Abstract base implementing zzar on RemoteStub, whose constructor gets null and 0; subclasses
 * supply the methods.
 */
package maps.stub;

import binder.RemoteStub;

import com.google.android.gms.internal.maps.zzar;

public abstract class PolylineStub extends RemoteStub implements zzar {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected PolylineStub() {
        super(null, 0);
    }
}
