/*
 * Handles the (success, message) result of the service request that ServiceDetailsRunnable sends.
 * It returns the fragment's view flipper to child 0 and hides the loading animation the runnable
 * showed, then may open a dialog. On success, the dialog's first button runs
 * ServiceDetailsRunnable to confirm. On failure, a dialog appears only when CrashLogger.count of
 * the message is above zero. The two kinds differ only in which runnable kind the success button
 * uses, and both of those kinds call onResultConfirmed.
 */
package app.nearby;

import kotlin.Unit;

import app.checks.NullChecks;

import io.sentry.E1;

import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment;

import kotlin.jvm.functions.Function2;

import databinding.FragmentServiceDetailsBinding;
import app.ui.helper.CrashLogger;
import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;

public final class ServiceDetailsResultCallback implements Function2 {
    /**
     * With 0, the success button runs ServiceDetailsRunnable kind 2; any other value uses kind 3.
     */
    public final int kind;
    public final ServiceDetailsFragment fragment;

    public ServiceDetailsResultCallback(ServiceDetailsFragment serviceDetailsFragment, int i) {
        this.kind = i;
        this.fragment = serviceDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str = (String) obj2;
                NullChecks.checkNotNullParameter("message", str);
                ServiceDetailsFragment serviceDetailsFragment = this.fragment;
                FragmentServiceDetailsBinding fragmentServiceDetailsBinding = serviceDetailsFragment.binding;
                // The binding is read and checked twice. If the fragment has no binding, an
                // uninitialized-property exception is thrown before any dialog appears.
                if (fragmentServiceDetailsBinding == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentServiceDetailsBinding.viewFlipper.setDisplayedChild(0);
                FragmentServiceDetailsBinding fragmentServiceDetailsBinding2 = serviceDetailsFragment.binding;
                if (fragmentServiceDetailsBinding2 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentServiceDetailsBinding2.lottieView.hideLoading();
                // A successful request always shows its message, and confirming it leads to
                // onResultConfirmed on the fragment through the runnable.
                if (booleanValue) {
                    GeneralDialog generalDialog = new GeneralDialog();
                    generalDialog.message = str;
                    generalDialog.firstButton = new ButtonModel(new ServiceDetailsRunnable(serviceDetailsFragment, 2), "باشه");
                    generalDialog.show2();
                } else if (CrashLogger.count(str) > 0) {
                    GeneralDialog generalDialog2 = new GeneralDialog();
                    generalDialog2.message = str;
                    generalDialog2.secondButton = new ButtonModel(new E1(), "باشه");
                    generalDialog2.show2();
                }
                // Returns Unit because the class implements a Kotlin function type.
                return Unit.INSTANCE;
            // Same steps as kind 0, apart from the runnable kind passed to the button.
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                String str2 = (String) obj2;
                NullChecks.checkNotNullParameter("message", str2);
                ServiceDetailsFragment serviceDetailsFragment2 = this.fragment;
                FragmentServiceDetailsBinding fragmentServiceDetailsBinding3 = serviceDetailsFragment2.binding;
                if (fragmentServiceDetailsBinding3 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentServiceDetailsBinding3.viewFlipper.setDisplayedChild(0);
                FragmentServiceDetailsBinding fragmentServiceDetailsBinding4 = serviceDetailsFragment2.binding;
                if (fragmentServiceDetailsBinding4 == null) {
                    NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragmentServiceDetailsBinding4.lottieView.hideLoading();
                if (booleanValue2) {
                    GeneralDialog generalDialog3 = new GeneralDialog();
                    generalDialog3.message = str2;
                    generalDialog3.firstButton = new ButtonModel(new ServiceDetailsRunnable(serviceDetailsFragment2, 3), "باشه");
                    generalDialog3.show2();
                } else if (CrashLogger.count(str2) > 0) {
                    GeneralDialog generalDialog4 = new GeneralDialog();
                    generalDialog4.message = str2;
                    generalDialog4.secondButton = new ButtonModel(new E1(), "باشه");
                    generalDialog4.show2();
                }
                return Unit.INSTANCE;
        }
    }
}
