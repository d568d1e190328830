package result;

/** Base of a payment request result: Idle, Empty, Failure or SuccessWithMessage. */
public abstract class PaymentResult {
}
