/*
 * Delivers a fixed two-argument result to a Kotlin callback when run: kind 0 passes (false, ""),
 * kind 1 passes (false, null), and any other kind passes (null, "").
 */
package app.callback2;

import kotlin.jvm.functions.Function2;

public final class BooleanCallbackTask implements Runnable {
    public final int kind;
    public final Function2 callback;

    public BooleanCallbackTask(Function2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> this.callback.invoke(Boolean.FALSE, "");
            case 1 -> this.callback.invoke(Boolean.FALSE, null);
            default -> this.callback.invoke(null, "");
        }
    }
}
