/*
 * Keeps a static map from name to ReentrantLock, guarded by monitor. Calling new NamedLock("db",
 * false) twice gives two objects that hold the same lock, while a new name adds a map entry.
 */
package sync;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

import app.holder.AppComponent;
import app.request.ActionCallback;

public final class NamedLock {

    public static final ActionCallback monitor = new ActionCallback();
    public static final LinkedHashMap locksByName = new LinkedHashMap();
    public final ReentrantLock lock;
    public final AppComponent gate;

    public NamedLock(String name, boolean fair) {
        ReentrantLock reentrantLock;
        // one lock per name, shared by all instances
        synchronized (monitor) {
            LinkedHashMap linkedHashMap = locksByName;
            Object obj = linkedHashMap.get(name);
            if (obj == null) {
                obj = new ReentrantLock();
                linkedHashMap.put(name, obj);
            }
            reentrantLock = (ReentrantLock) obj;
        }
        this.lock = reentrantLock;
        // gate is an AppComponent for the name only when fair is true, and null otherwise. The
        // lock itself is built with the no-argument constructor, so it is never fair.
        this.gate = fair ? new AppComponent(name) : null;
    }
}
