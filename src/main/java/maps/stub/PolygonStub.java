/*
 * Abstract base implementing zzao on RemoteStub, whose constructor gets null and 0; subclasses
 * supply the methods.
 */
package maps.stub;

import binder.RemoteStub;

import com.google.android.gms.internal.maps.zzao;

public abstract class PolygonStub extends RemoteStub implements zzao {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected PolygonStub() {
        super(null, 0);
    }
}
