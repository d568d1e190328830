/*
 * Abstract base for local zzu implementations that hands null and DEFAULT_FLAGS (0) to
 * binder.RemoteStub.
 */
package maps.stub;

import com.google.android.gms.internal.maps.zzu;

public abstract class ListenerStub extends binder.RemoteStub implements zzu {
    public static final int DEFAULT_FLAGS = 0;

    protected ListenerStub() {
        super(null, DEFAULT_FLAGS);
    }
}
