/*
 * Sends every null check, lateinit failure, equality test and string join to Kotlin's Intrinsics,
 * under many alias names that all reach a few calls. The parameter and expression checks take the
 * name first and the value second, and swap them before calling Intrinsics, which takes the value
 * first. Each check returns normally for a non-null value and throws otherwise. None of the
 * methods keeps any state.
 */
package app.checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks and small intrinsics, under the names the compiled code calls them by.
 * The checks take the name of what is checked first, then the value, and throw Kotlin's own
 * exceptions when it is null.
 */
public final class NullChecks {

    /**
     * Private, so the class only holds static methods.
     */
    private NullChecks() {
    }

    /**
     * Throws from Intrinsics when value is null; no name goes into the message.
     */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Makes the same call as checkNotNull(Object); the two differ only in the name callers use.
     */
    public static void requireNonNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A parameter that Kotlin declares non-null. */
    public static void checkNotNullParameter(String name, Object value) {
        // The arguments are swapped here: callers pass ("view", v) and Intrinsics receives (v,
        // "view"), so the name appears in the failure message. Every parameter alias below ends in
        // this call.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkParameter(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkParameterIsNotNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkParameterNotNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkNotNullParam(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void requireParameter(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void requireNonNullParam(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkNotNullArgument(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkParam(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    /** The value of a platform call that Kotlin treats as non-null. */
    public static void checkNotNullExpressionValue(String expression, Object value) {
        // Swapped as in checkNotNullParameter, so the expression text names the failing value in
        // the message. All the aliases below delegate here.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkExpression(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkNotNullExpression(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkValue(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void requireNonNullExpression(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static void checkNotNullValue(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String name) {
        // Always throws, so a call never returns normally; all three uninitialized variants make
        // this one Intrinsics call.
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void failUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
        // first.equals(second) decides.
        return Intrinsics.areEqual(first, second);
    }

    public static String concat(String text, Object value) {
        // Joins like Kotlin's string plus: concat("id=", 5) gives "id=5", and a null text becomes
        // "null" instead of throwing.
        return Intrinsics.stringPlus(text, value);
    }

    public static String stringPlus(String text, Object value) {
        return Intrinsics.stringPlus(text, value);
    }
}
