/*
 * Returns, on each call, one value from the fragment's host activity, chosen by mode: its
 * ViewModelStore (0), its default creation extras (1) or its default ViewModelProvider factory
 * (2). Any other mode returns the fragment itself.
 */
package app.ui.map;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final int mode;
    public final HomeFragment fragment;

    public ActivityStoreProvider(HomeFragment homeFragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so modes
        // 0 to 2 may only be invoked while it is attached.
        switch (this.mode) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
