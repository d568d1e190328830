/*
 * Abstract base for local zzaj implementations that passes null and DEFAULT_FLAGS (0) to
 * binder.RemoteStub.
 */
package maps.stub;

import com.google.android.gms.internal.maps.zzaj;

public abstract class MarkerStub extends binder.RemoteStub implements zzaj {
    public static final int DEFAULT_FLAGS = 0;

    protected MarkerStub() {
        super(null, DEFAULT_FLAGS);
    }
}
