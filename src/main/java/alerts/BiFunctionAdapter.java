/*
 * Lets an AddToSetFunction be used where a java.util.function.BiFunction is expected, passing key
 * and set straight to its invoke.
 */
package alerts;

import java.util.Set;
import java.util.function.BiFunction;

public final class BiFunctionAdapter implements BiFunction<String, Set<Integer>, Set<Integer>> {

    public final AddToSetFunction function;

    public BiFunctionAdapter(AddToSetFunction function) {
        this.function = function;
    }

    @Override
    public Set<Integer> apply(String key, Set<Integer> value) {
        return function.invoke(key, value);
    }
}
