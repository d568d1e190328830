/*
 * Abstract base for local zzn implementations that passes null and DEFAULT_FLAGS (0) to
 * binder.RemoteStub.
 */
package maps.stub;

import com.google.android.gms.internal.maps.zzn;

public abstract class ShapeStub extends binder.RemoteStub implements zzn {
    public static final int DEFAULT_FLAGS = 0;

    protected ShapeStub() {
        super(null, DEFAULT_FLAGS);
    }
}
