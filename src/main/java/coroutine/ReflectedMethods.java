/*
 * Immutable holder for three reflected Method references, any of which may be null.
 */
package coroutine;

import java.lang.reflect.Method;

public final class ReflectedMethods {
    public final Method primary, secondary, tertiary;

    public ReflectedMethods(Method primary, Method secondary, Method tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

}
