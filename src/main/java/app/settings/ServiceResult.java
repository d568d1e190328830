package app.settings;

/** Base of the service request result cases; each case is its own subclass. */
public abstract class ServiceResult {
}
