/*
 * A mutable holder whose strict flag starts true, so a caller must clear it to accept lone
 * surrogates.
 */
package codec;

/** Options of CommonUtils.decodeUtf8: strict rejects lone surrogates. */
public class DecodeOptions {
    public boolean strict = true;
}
