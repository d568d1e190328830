/*
 * Bridges a callback-style vehicle request to a coroutine. The call site suspends on continuation
 * and hands this object to the request, and the reply resumes that suspension with either a
 * success or an error result.
 */
package results;

import app.model.ErrorResult;
import app.model.SuccessResult;
import app.vehicle.AddVehicleCallback;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Resumes a suspended vehicle call of TaggedDispatcher with the reply its response callback
 * reports as (success, message, data): SuccessResult(data) when the server reports success, else
 * ErrorResult(message). kind names the call: 0 the vehicle submission (data is the request id),
 * 1 the car class catalog (data is the CarCatalog).
 */
public final class ContinuationResumer implements AddVehicleCallback {
    public final CancellableContinuation continuation;
    public final int kind;

    public ContinuationResumer(CancellableContinuation continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object success, Object message, Object data) {
        // Only Boolean TRUE counts as success. false, null or any non-Boolean value takes the
        // error branch, where message must be a String or null or the cast throws.
        if (Boolean.TRUE.equals(success)) {
            continuation.resumeWith(new SuccessResult(data));
        } else {
            continuation.resumeWith(new ErrorResult((String) message, null));
        }
        // Unit is returned because the callback type expects a Kotlin function result.
        return Unit.INSTANCE;
    }
}
