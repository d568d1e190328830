package app.model;

/** Base of the service submit states: loading, success or error. */
public abstract class SubmitState {
}
