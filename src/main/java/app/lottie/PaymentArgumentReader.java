/*
 * Provides CardResultFragment's launch arguments lazily as a Function0, the constructor's case id
 * choosing what invoke returns: 0 the "cardNum" string, 1 the "cardOwner" string, and any other id
 * "atmObj" parsed into a JSONObject.
 */
package app.lottie;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PaymentArgumentReader implements Function0 {
    /**
     * Fixed at construction, so each instance serves exactly one argument.
     */
    public final int caseId;
    public final CardResultFragment fragment;

    public PaymentArgumentReader(CardResultFragment cardResultFragment, int i) {
        this.caseId = i;
        this.fragment = cardResultFragment;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.caseId) {
                case 0:
                    {
                        String string = this.fragment.requireArguments().getString("cardNum");
                        // Missing string arguments come back as empty strings rather than null.
                        return string == null ? "" : string;
                    }
                case 1:
                    {
                        String string = this.fragment.requireArguments().getString("cardOwner");
                        return string == null ? "" : string;
                    }
                default:
                    {
                        String string = this.fragment.requireArguments().getString("atmObj");
                        // A missing "atmObj" becomes an empty string, which JSONObject rejects;
                        // the JSONException leaves invoke unwrapped through sneakyThrow.
                        return new JSONObject(string == null ? "" : string);
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
