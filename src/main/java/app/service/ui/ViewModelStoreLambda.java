/*
 * Zero-argument supplier that resolves values from the fragment's host activity each time it is
 * invoked. Kind 0 gives the ViewModelStore, 1 the default creation extras, and any other value the
 * default factory.
 */
package app.service.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the host activity's view-model store, creation extras or factory,
 * depending on {@code kind}.
 */
public final class ViewModelStoreLambda extends Lambda<Object> implements Function0<Object> {

    public final int kind;
    public final AvailableServiceDialogFragment fragment;

    public ViewModelStoreLambda(AvailableServiceDialogFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke only while the fragment has an activity. View models resolved this way
                // are scoped to the activity, not the fragment.
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
