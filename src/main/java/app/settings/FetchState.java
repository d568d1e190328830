package app.settings;

/** Base of a list fetch state: ListSuccessState or FailureState. */
public abstract class FetchState {
}
