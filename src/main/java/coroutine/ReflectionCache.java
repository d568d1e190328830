/*
 * Holds an all-null ReflectedMethods constant and a mutable static cache that starts null.
 */
package coroutine;

public abstract class ReflectionCache {

    public static final ReflectedMethods EMPTY = new ReflectedMethods(null, null, null);
    public static ReflectedMethods cached = null;
}
