/*
 * Abstract base for local zzx implementations that passes null and DEFAULT_FLAGS (0) to the
 * binder.RemoteStub constructor.
 */
package maps.stub;

import com.google.android.gms.internal.maps.zzx;

public abstract class GroundOverlayStub extends binder.RemoteStub implements zzx {
    public static final int DEFAULT_FLAGS = 0;

    protected GroundOverlayStub() {
        super(null, DEFAULT_FLAGS);
    }
}
