/*
 * Abstract base for local zzaa implementations that passes null and DEFAULT_FLAGS (0) to the
 * binder.RemoteStub constructor.
 */
package maps.stub;

import com.google.android.gms.internal.maps.zzaa;

public abstract class BinderListStub extends binder.RemoteStub implements zzaa {
    public static final int DEFAULT_FLAGS = 0;

    protected BinderListStub() {
        super(null, DEFAULT_FLAGS);
    }
}
