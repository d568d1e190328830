/*
 * Abstract base implementing zzaz on RemoteStub, whose constructor gets null and 0; subclasses
 * supply the method.
 */
package maps.stub;

import binder.RemoteStub;

import com.google.android.gms.internal.maps.zzaz;

public abstract class TileProviderStub extends RemoteStub implements zzaz {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected TileProviderStub() {
        super(null, 0);
    }
}
