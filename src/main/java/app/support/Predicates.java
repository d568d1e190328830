/*
 * Static helpers that build and evaluate composed predicates. andOf and orOf wrap two predicates
 * in a CombinedPredicate. negateOf wraps one predicate in a kind-1 CallbackAdapter, whose test
 * calls testNot. equalityTo chooses between a null test and an equals test.
 */
package app.support;

import androidx.core.util.Predicate;

import java.util.Objects;

public abstract class Predicates {

    public static Predicate andOf(Predicate first, Predicate other) {
        // Only the second predicate is checked here. A null first predicate fails later, inside
        // test.
        Objects.requireNonNull(other);
        return new CombinedPredicate(first, other, 1);
    }

    public static boolean testNot(Predicate orig, Object object) {
        return !orig.test(object);
    }

    public static Predicate equalityTo(Object targetRef) {
        // A null target gets AppDiagnostics(0), whose test is isNull, so objectsEqual never calls
        // equals on null.
        return (null == targetRef) ? new AppDiagnostics(0) : new CallbackAdapter(0, targetRef);
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean objectsEqual(Object object, Object targetRef) {
        // Calls equals on the first argument. CallbackAdapter passes its stored target in that
        // position, so equalityTo("a").test(null) returns false.
        return object.equals(targetRef);
    }

    public static boolean testEither(Predicate first, Predicate second, Object object) {
        return first.test(object) || second.test(object);
    }

    public static boolean testBoth(Predicate first, Predicate second, Object object) {
        return first.test(object) && second.test(object);
    }

    public static Predicate negateChecked(Predicate pred) {
        Objects.requireNonNull(pred);
        return pred.negate();
    }

    public static Predicate negateOf(Predicate pred) {
        return new CallbackAdapter(1, pred);
    }

    public static Predicate orOf(Predicate first, Predicate other) {
        Objects.requireNonNull(other);
        return new CombinedPredicate(first, other, 0);
    }

}
