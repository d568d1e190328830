/*
 * A three-argument function that ignores its arguments and returns null on every call. INSTANCE is
 * one shared copy built with arity 3.
 */
package coroutines.select;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class NullFunction3 extends Lambda implements Function3 {
    public static final NullFunction3 INSTANCE = new NullFunction3(3);

    public NullFunction3(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        return null;
    }
}
