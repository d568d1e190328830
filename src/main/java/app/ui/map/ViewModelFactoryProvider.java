/*
 * Returns a value chosen by mode each time it is invoked. Modes 0, 2 and 3 resolve the default
 * ViewModelProvider factory for HomeFragment, PanelFragment and SheetFragment, and any other mode
 * does so for NearbyFragment. Each of these prefers the factory of a lazily obtained
 * ViewModelStoreOwner and falls back to the fragment's own. Mode 1 passes argument as a
 * SupportSQLiteQuery to a query call on target and returns the result.
 */
package app.ui.map;

import runtime.BaseLambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.nearby.NearbyFragment;
import app.panels.PanelFragment;
import app.sheets.SheetFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider extends BaseLambda implements Function0 {
    public final int mode;
    /**
     * In the factory modes, the fragment whose own factory is the fallback; in mode 1, the object
     * the query call goes through.
     */
    public final Object target;
    /**
     * A Lazy yielding the ViewModelStoreOwner in the factory modes, or the SupportSQLiteQuery in
     * mode 1.
     */
    public final Object argument;

    public ViewModelFactoryProvider(int i, Object obj, Object obj2) {
        super(0);
        this.mode = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object viewModelProviderFactory;
        switch (this.mode) {
            case 0:
                // Reading the Lazy creates the owner on first use, so the owner is resolved only
                // when a factory is actually requested.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                // An owner that does not implement HasDefaultViewModelProviderFactory becomes null
                // here, which leads straight to the fragment fallback.
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
                if (hasDefaultViewModelProviderFactory != null && (viewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
                    return viewModelProviderFactory;
                }
                // For example, if the owner is a plain ViewModelStoreOwner, or its factory is
                // null, HomeFragment's own default factory is returned.
                return ((HomeFragment) this.target).getDefaultViewModelProviderFactory();
            case 1:
                return ((io.sentry.android.sqlite.f_2) this.target).a.query((SupportSQLiteQuery) this.argument);
            case 2:
                // The same lookup as mode 0, falling back to PanelFragment's default factory.
                ViewModelStoreOwner viewModelStoreOwner2 = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory2 = viewModelStoreOwner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner2 : null;
                if (hasDefaultViewModelProviderFactory2 != null && (viewModelProviderFactory = hasDefaultViewModelProviderFactory2.getDefaultViewModelProviderFactory()) != null) {
                    return viewModelProviderFactory;
                }
                return ((PanelFragment) this.target).getDefaultViewModelProviderFactory();
            case 3:
                // The same lookup again, falling back to SheetFragment's default factory.
                ViewModelStoreOwner viewModelStoreOwner3 = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory3 = viewModelStoreOwner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner3 : null;
                if (hasDefaultViewModelProviderFactory3 != null && (viewModelProviderFactory = hasDefaultViewModelProviderFactory3.getDefaultViewModelProviderFactory()) != null) {
                    return viewModelProviderFactory;
                }
                return ((SheetFragment) this.target).getDefaultViewModelProviderFactory();
            default:
                // Every mode above 3 takes this lookup, falling back to NearbyFragment's default
                // factory.
                ViewModelStoreOwner viewModelStoreOwner4 = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory4 = viewModelStoreOwner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner4 : null;
                if (hasDefaultViewModelProviderFactory4 != null && (viewModelProviderFactory = hasDefaultViewModelProviderFactory4.getDefaultViewModelProviderFactory()) != null) {
                    return viewModelProviderFactory;
                }
                return ((NearbyFragment) this.target).getDefaultViewModelProviderFactory();
        }
    }
}
