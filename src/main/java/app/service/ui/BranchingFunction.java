/*
 * Packs many small zero-argument callbacks into one Function0. The constructor captures an integer
 * selector and one target object, and invoke() casts the target to the type that branch expects
 * before running it. Only the constructing code ties a kind to a target type, so a mismatched pair
 * fails with a ClassCastException when invoke runs, not when the object is built. A branch returns
 * Unit.INSTANCE after a side effect, a value read from the target, or null. Any throwable raised
 * inside a branch leaves invoke unchanged through sneakyThrow.
 */
package app.service.ui;

import kotlin.Unit;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.savedstate.SavedStateRegistryOwner;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.location.dispatch.DispatchHolder;
import app.settings.NearbyViewModel;
import app.viewbinding.DialogBinding2;
import app.checks.NullChecks;
import bundles.ArgumentsReader;
import app.model.HelpCategory;
import app.model.SupportContentModel;
import app.fragment.TransactionListFragment;
import app.lottie.SearchFieldController;
import app.ui.map.MapHostFragment;
import referral.ServiceListFragment;
import app.holder.AppComponent;
import app.ui.ShimmerListFragment;
import app.ui.ContentDetailFragment;
import app.ui.DetailAdapterHolder;

/**
 * {@code Function0} whose {@code invoke()} runs the logic selected by {@code kind}
 * on the captured {@code target}.
 */
public final class BranchingFunction implements Function0 {

    /**
     * Picks the branch in invoke(). A value with no matching case falls to the default branch,
     * which returns null.
     */
    public final int kind;
    /**
     * Receiver of the selected branch. Its runtime type must match the cast that the chosen kind
     * applies.
     */
    public final Object target;

    public BranchingFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The whole switch sits in one try, so a failure in any branch, including a checked one
        // from kind 5, reaches the single rethrow below.
        try {
            switch (kind) {
                case 0:
                    ((AvailableServiceDialogFragment) target).getViewModel().refresh();
                    return Unit.INSTANCE;
                // Reads six notification switches from the controller's binding and reduces them
                // to two mute flags, which it hands to the controller's aux callback.
                case 1: {
                    DialogController host = (DialogController) target;
                    DialogBinding2 binding = (DialogBinding2) host.binding;
                    // Throws if the binding is null, so a controller whose binding was cleared
                    // never reaches the switch reads.
                    NullChecks.checkNotNull(binding);
                    // For example, pick-list sound on, vibration on and mute off give false ||
                    // false || false = false. For the drop flag, turning off any one of the three
                    // drop switches makes it true.
                    boolean mutePickListSound = !((SwitchMaterial) binding.pickListSoundSwitch).isChecked()
                            || !((SwitchMaterial) ((DialogBinding2) host.binding).pickListVibrationSwitch).isChecked()
                            || ((SwitchMaterial) ((DialogBinding2) host.binding).pickListMuteSwitch).isChecked();
                    boolean muteDropSound = !((SwitchMaterial) ((DialogBinding2) host.binding).dropSoundSwitch).isChecked()
                            || !((SwitchMaterial) ((DialogBinding2) host.binding).dropVibrationSwitch).isChecked()
                            || !((SwitchMaterial) ((DialogBinding2) host.binding).dropAlertSwitch).isChecked();
                    // The aux slot is optional. When it is null, no callback runs and this branch
                    // returns null instead of Unit.
                    Function2 dispatchHolder = (Function2) host.aux;
                    Unit result = null;
                    if (dispatchHolder != null) {
                        dispatchHolder.invoke(mutePickListSound, muteDropSound);
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
                case 2:
                    ((ComponentActivity) target).reportFullyDrawn();
                    return null;
                case 3:
                    // Returns the value from SavedStateHandleSupport for this owner rather than
                    // Unit, so callers of this kind use the result.
                    return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) target);
                case 4:
                    ((Runnable) target).run();
                    return Unit.INSTANCE;
                case 5:
                    return ((Callable) target).call();
                /* Left out: copies a Room internal (androidx.room.S_2 stands for no public class); nothing creates kind 6.
                case 6:
                    S_2 callback = (S_2) target;
                    return callback.a();
                */
                case 7:
                    ((TransactionListFragment) target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    // The back press above goes through the activity's OnBackPressedDispatcher, so
                    // any registered callback can consume it before the default back behaviour
                    // runs.
                    return Unit.INSTANCE;
                case 8: {
                    String it = ((SearchFieldController) target).requireArguments().getString("onlineObj");
                    // A missing "onlineObj" argument yields an empty string, so this kind never
                    // returns null. Kind 15 does the same for "stepTitle".
                    return it != null ? it : "";
                }
                case 9: {
                    MapHostFragment fragment = (MapHostFragment) target;
                    // The overlay switches to "home" only when the fragment reports itself ready
                    // and no fragment is held under that id. A fragment already there is left in
                    // place.
                    if (fragment.isFragmentReady()) {
                        if (fragment.getChildFragmentManager().findFragmentById(2131231321) == null) {
                            fragment.switchOverlay("home");
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    ServiceListFragment fragment = (ServiceListFragment) target;
                    ArrayList rewards;
                    // From API 33 the list is read through ArgumentsReader. Older versions use the
                    // untyped getParcelableArrayList on the arguments bundle.
                    if (Build.VERSION.SDK_INT >= 33) {
                        rewards = ArgumentsReader.getRewardList(fragment.requireArguments());
                    } else {
                        rewards = fragment.requireArguments().getParcelableArrayList("rewards");
                    }
                    // A missing list becomes a new empty ArrayList, so callers get a non-null,
                    // mutable list.
                    return rewards == null ? new ArrayList<>() : rewards;
                }
                case 11:
                    ((ServiceDetailsFragment) target).refreshDetails();
                    return Unit.INSTANCE;
                /* Left out: opens through Room's DriverWrapper copy, which AppComponent leaves out (RoomConnectionManager internals); nothing creates kind 12.
                case 12:
                    // Opens an in-memory database, which is lost when closed.
                    return ((AppComponent) target).open(":memory:");
                */
                case 13: {
                    HelpCategory category = (HelpCategory) ArgumentsReader.getSupportCategory(
                            ((ShimmerListFragment) target).requireArguments());
                    // Unlike the string arguments, a missing category is an error. The
                    // IllegalStateException leaves invoke unchanged through the outer catch, and
                    // kind 14 behaves the same way.
                    if (category != null) {
                        return category;
                    }
                    throw new IllegalStateException("SupportCategoryModel argument is required");
                }
                case 14: {
                    SupportContentModel content = (SupportContentModel) ArgumentsReader.getSupportContent(
                            ((ContentDetailFragment) target).requireArguments());
                    if (content != null) {
                        return content;
                    }
                    throw new IllegalStateException("SupportContentModel argument is required");
                }
                case 15: {
                    String it = ((DetailAdapterHolder) target).requireArguments().getString("stepTitle");
                    return it != null ? it : "";
                }
                /* Left out: copies lifecycle internals (SavedStateHandleAttacher is internal); nothing creates kind 16.
                case 16: {
                    SavedStateRegistryOwner owner = (SavedStateRegistryOwner) target;
                    owner.getLifecycle().addObserver(new SavedStateObserver(0, owner));
                    return Unit.INSTANCE;
                }
                */
                default: {
                    /* Left out: copies sqlite-framework internals (FrameworkSQLiteOpenHelper's OpenHelper and its configuration); nothing creates this kind.
                    HelperConfiguration configuration = (HelperConfiguration) target;
                    Context context = configuration.context;
                    String name = configuration.name;
                    io.sentry.android.replay.util.a_2 reference = new io.sentry.android.replay.util.a_2('\0', 14);
                    reference.b_3 = null;
                    com.google.android.material.carousel.e_2 openCallback = configuration.callback;
                    SQLiteOpenHelper helper = new DatabaseOpenHelper(context, name, reference, openCallback);
                    // Write-ahead logging follows the configuration flag.
                    helper.setWriteAheadLoggingEnabled(configuration.writeAheadLogging);
                    return helper;
                    */
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Callable.call()) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at run time. The original throwable
        // propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
