/*
 * Resolves one of three ViewModel-wiring objects from the activity hosting a
 * ServiceDetailsFragment, read fresh on every invoke, so fragment code can obtain view models
 * scoped to that activity.
 */
package app.nearby;

import androidx.fragment.app.FragmentActivity;

import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the hosting activity's ViewModelStore, CreationExtras or ViewModel factory,
 * selected by kind.
 */
public final class ActivityViewModelGetter extends Lambda implements Function0 {

    public final int kind; // 0=storeProducer, 1=extrasProducer, 2=factoryProducer
    public final ServiceDetailsFragment fragment;

    public ActivityViewModelGetter(ServiceDetailsFragment fragment, int kind) {
        super(0);
        this.kind     = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must run only after attachment; any kind other than 0 or 1 falls through to the
        // factory.
        FragmentActivity owner = fragment.requireActivity();
        switch (kind) {
            case 0:  return owner.getViewModelStore();
            case 1:  return owner.getDefaultViewModelCreationExtras();
            default: return owner.getDefaultViewModelProviderFactory();
        }
    }
}
