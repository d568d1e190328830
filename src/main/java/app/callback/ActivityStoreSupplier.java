/*
 * Returns one of three MainActivity values on demand, chosen by the kind fixed at construction: 0
 * gives the default view-model provider factory, 1 the view-model store, and any other kind the
 * default creation extras.
 */
package app.callback;

import ir.cybevik.taxi.activity.MainActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityStoreSupplier extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public ActivityStoreSupplier(MainActivity mainActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
