/*
 * Lazily creates the shared SoundManager on the first request and returns that same manager
 * afterwards; get simply delegates to getInstance.
 */
package callbacks;

import alerts.SoundManager;
import ir.cybevik.taxi.app.MyApplication;

/** Holder of the one SoundManager: the first call makes it on the application context. */
public final class ActionCallback {

    public SoundManager getInstance() {
        SoundManager manager = SoundManager.instance;
        if (manager == null) {
            // The instance is checked again under the lock, so a caller that waited while another
            // caller created the manager returns that one instead of making a second.
            synchronized (this) {
                manager = SoundManager.instance;
                if (manager == null) {
                    manager = new SoundManager(MyApplication.appContext);
                    SoundManager.instance = manager;
                }
            }
        }
        return manager;
    }

    public SoundManager get() {
        return getInstance();
    }
}
