/*
 * Cancels the wrapped OkHttp call when invoked with a Throwable, and returns Unit so it fits a
 * Kotlin one-argument function slot. Both branches of the kind switch do the same thing, so kind
 * has no visible effect.
 */
package app.network;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import okhttp3.Call;

public final class CancelOnFailureHandler implements Function1 {
    public final int kind;
    public final Call call;

    public CancelOnFailureHandler(Call call, int i) {
        this.kind = i;
        this.call = call;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                this.call.cancel();
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                this.call.cancel();
                return Unit.INSTANCE;
        }
    }
}
