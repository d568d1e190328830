package app.settings;

/** Base of the services list state cases; each case is its own subclass. */
public abstract class ServicesState {
}
