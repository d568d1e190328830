package app.request;

/** The monitor sync.NamedLock holds while it looks up or adds the lock for a name. */
public final class ActionCallback {
}
