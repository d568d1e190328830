package result;

/** Base of a user action result: Cancelled, Cleared, SuccessBoolean or Unknown. */
public abstract class ActionResult {
}
