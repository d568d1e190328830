/*
 * Abstract base for local zzag implementations that hands null and DEFAULT_FLAGS (0) to the
 * binder.RemoteStub constructor.
 */
package maps.stub;

import com.google.android.gms.internal.maps.zzag;

public abstract class FlagStub extends binder.RemoteStub implements zzag {
    public static final int DEFAULT_FLAGS = 0;

    protected FlagStub() {
        super(null, DEFAULT_FLAGS);
    }
}
