/*
 * Supplies the host activity's ViewModelStore for kind 0, its default creation extras for kind 1,
 * and its default factory for any other kind, so a view model built from them is scoped to the
 * activity rather than the fragment.
 */
package app.nearby;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelOwnerLambda extends Lambda implements Function0 {
    public final int kind;
    public final ServicesFragment fragment;

    public ViewModelOwnerLambda(ServicesFragment servicesFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = servicesFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
