/*
 * Adds the stored value to the set it is given, or to a new insertion-ordered set when that is
 * null, and returns that set; the string argument is ignored.
 */
package alerts;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class AddToSetFunction implements Function2<String, Set<Integer>, Set<Integer>> {

    public final int value;

    public AddToSetFunction(int value) {
        this.value = value;
    }

    @Override
    public Set<Integer> invoke(String s, Set<Integer> currentSet) {

        Set<Integer> set = currentSet != null ? currentSet : new LinkedHashSet<>();
        set.add(value);
        return set;
    }
}
