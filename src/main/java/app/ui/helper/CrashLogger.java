/*
 * A stateless set of static helpers. The five error aliases all funnel into report, the
 * StringBuilder steps into the private append, the length aliases into lengthOf and the
 * styled-text aliases into createBuilder, so changing the shared method changes every alias at
 * once. Many methods are one-line aliases of the same operation.
 */
package app.ui.helper;

import android.text.SpannableStringBuilder;

import java.util.List;

import io.sentry.Sentry;

/**
 * Shared small helpers the compiled code calls from many places: reporting a caught exception
 * (its stack trace to the log and the exception to Sentry), the pieces of the data classes'
 * toString() builders, text lengths and styled-text builders.
 */
public final class CrashLogger {

    private CrashLogger() {
    }

    /** Prints the stack trace of {@code printed} and sends {@code reported} to Sentry. */
    public static void report(Throwable printed, Throwable reported) {
        // The two throwables are handled separately: printStackTrace writes printed to standard
        // error, while only reported goes to Sentry, so callers may pass the same exception twice
        // or two different ones.
        printed.printStackTrace();
        Sentry.captureException(reported);
    }

    public static void reportException(Throwable printed, Throwable reported) {
        // Like the four below, a second name for report with the same arguments.
        report(printed, reported);
    }

    public static void record(Throwable printed, Throwable reported) {
        report(printed, reported);
    }

    public static void log(Throwable printed, Throwable reported) {
        report(printed, reported);
    }

    public static void logError(Throwable printed, Throwable reported) {
        report(printed, reported);
    }

    public static void logException(Throwable printed, Throwable reported) {
        report(printed, reported);
    }

    // String joins.

    public static String concat(String first, Object second) {
        // Plain Java concatenation: a null second becomes the text "null", so concat("id=", null)
        // gives "id=null".
        return first + second;
    }

    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }

    public static String concatPair(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatTriple(String first, String second, String third) {
        return first + second + third;
    }

    public static String joinParts(String first, String second, String third) {
        return first + second + third;
    }

    /** The text followed by the number: concatNumber(-1, "negative size: ") is "negative size: -1". */
    public static String concatNumber(int number, String text) {
        // The number comes first in the parameters but last in the result.
        return text + number;
    }

    // toString() builders: each writes a value, a label, a value and the next label.

    public static StringBuilder newBuilder(int first, int second, String start, String label, String next) {
        // Builds start, first, label, second, next: newBuilder(3, 4, "Size(w=", ", h=", ")") holds
        // "Size(w=3, h=4)"; the builder is returned open for more pieces.
        StringBuilder builder = new StringBuilder(start);
        return append(builder, first, label, second, next);
    }

    public static StringBuilder startWithNumbers(int first, int second, String start, String label, String next) {
        return newBuilder(first, second, start, label, next);
    }

    public static StringBuilder appendStrings(StringBuilder builder, String first, String label, String second, String next) {
        return append(builder, first, label, second, next);
    }

    public static StringBuilder appendTexts(StringBuilder builder, String first, String label, String second, String next) {
        return append(builder, first, label, second, next);
    }

    public static StringBuilder appendPair(StringBuilder builder, String first, String label, String second, String next) {
        return append(builder, first, label, second, next);
    }

    public static StringBuilder appendStringAndInt(StringBuilder builder, String first, String label, int second, String next) {
        return append(builder, first, label, second, next);
    }

    public static StringBuilder appendTextAndNumber(StringBuilder builder, String first, String label, int second, String next) {
        return append(builder, first, label, second, next);
    }

    /**
     * Each step appends four pieces and returns the same builder, so calls chain and the text only
     * grows.
     */
    private static StringBuilder append(StringBuilder builder, Object first, String label, Object second, String next) {
        return builder.append(first).append(label).append(second).append(next);
    }

    /** Appends the last value and the closing text and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        // Ends a chain: a builder holding "Size(w=3, h=" with value "4" and end ")" returns
        // "Size(w=3, h=4)"; the builder keeps the full text too.
        return builder.append(value).append(end).toString();
    }

    public static String finishWithString(StringBuilder builder, String value, String end) {
        return appendAndBuild(builder, value, end);
    }

    public static String appendIntAndClose(StringBuilder builder, int value, String end) {
        return builder.append(value).append(end).toString();
    }

    public static String finishWithInt(StringBuilder builder, int value, String end) {
        return appendIntAndClose(builder, value, end);
    }

    public static String finishWithNumber(StringBuilder builder, int value, String end) {
        return appendIntAndClose(builder, value, end);
    }

    // Text lengths, 0 for null.

    public static int lengthOf(CharSequence text) {
        // Null-tolerant length: lengthOf(null) is 0 and lengthOf("abc") is 3.
        return text == null ? 0 : text.length();
    }

    public static int safeLength(CharSequence text) {
        return lengthOf(text);
    }

    public static int textLength(CharSequence text) {
        return lengthOf(text);
    }

    public static int count(CharSequence text) {
        return lengthOf(text);
    }

    public static int length(CharSequence text) {
        return lengthOf(text);
    }

    // Styled text that starts with the given text.

    public static SpannableStringBuilder createBuilder(String text) {
        // Starts empty and appends the text, so the builder begins with plain, unstyled content.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        return builder;
    }

    public static SpannableStringBuilder builderOf(String text) {
        return createBuilder(text);
    }

    public static SpannableStringBuilder spannableOf(String text) {
        return createBuilder(text);
    }

    public static SpannableStringBuilder toSpannable(String text) {
        return createBuilder(text);
    }

    public static SpannableStringBuilder buildStyledLabel(String text) {
        return createBuilder(text);
    }

    /** The element {@code fromEnd} places from the end: getAt(list, 1) is the last one. */
    public static Object getAt(List<?> list, int fromEnd) {
        // fromEnd counts from 1: for a list of 3, getAt(list, 1) reads index 2 and getAt(list, 3)
        // index 0; 0 or more than the size leaves the index outside the list and get throws.
        return list.get(list.size() - fromEnd);
    }

    /**
     * The point {@code fraction} of the way from {@code start} to {@code end}; the callers pass
     * the end twice, as {@code end} and {@code target}.
     */
    public static float interpolate(float start, float end, float fraction, float target) {
        // Linear blend toward target: start 0, target 10, fraction 0.25 gives 2.5; fraction 0
        // returns start and 1 returns target.
        return start + (target - start) * fraction;
    }
}
