/*
 * Joins two predicates into one and evaluates them together. The mode picks OR or AND:
 * Predicates.orOf builds mode 0 and andOf builds mode 1.
 */
package app.support;

import androidx.core.util.Predicate;

public final class CombinedPredicate implements Predicate {

    /**
     * 0 means either predicate may pass, and any other value means both must pass.
     */
    public final int mode;
    public final Predicate first;
    public final Predicate second;

    public CombinedPredicate(Predicate first, Predicate second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Predicate and(Predicate other) {
        return Predicates.andOf(this, other);
    }

    @Override
    public final Predicate negate() {
        return Predicates.negateOf(this);
    }

    @Override
    public final Predicate or(Predicate other) {
        return Predicates.orOf(this, other);
    }

    @Override
    public final boolean test(Object value) {
        switch (mode) {
            default:
                // Both tests short-circuit, so the second predicate runs only when the first
                // leaves the answer open.
                return Predicates.testBoth(first, second, value);
            case 0:
                return Predicates.testEither(first, second, value);
        }
    }

}
