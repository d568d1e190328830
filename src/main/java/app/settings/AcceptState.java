package app.settings;

/** Base of the accept request state cases; each case is its own subclass. */
public abstract class AcceptState {
}
