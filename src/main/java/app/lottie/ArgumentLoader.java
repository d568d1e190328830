/*
 * Supplies LottieFragment's launch arguments lazily as a Function0: the case id fixed at
 * construction decides whether invoke parses the "atmObj" string into a JSONObject or returns the
 * "price" string.
 */
package app.lottie;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ArgumentLoader implements Function0 {
    public final int caseId;
    public final LottieFragment fragment;

    public ArgumentLoader(LottieFragment lottieFragment, int i) {
        this.caseId = i;
        this.fragment = lottieFragment;
    }

    @Override
    public final Object invoke() {
        try {
            // Case 0 reads "atmObj" and every other id reads "price". Both go through
            // requireArguments, so invoking before the fragment has arguments throws.
            switch (this.caseId) {
                case 0:
                    {
                        String string = this.fragment.requireArguments().getString("atmObj");
                        // A missing "atmObj" becomes an empty string, which JSONObject rejects
                        // with a JSONException that leaves invoke unwrapped through sneakyThrow.
                        return new JSONObject(string == null ? "" : string);
                    }
                default:
                    {
                        String string = this.fragment.requireArguments().getString("price");
                        return string == null ? "" : string;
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
