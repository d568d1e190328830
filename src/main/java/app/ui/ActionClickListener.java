/*
 * Handles ContentDetailFragment's click actions, with the action code fixed at construction.
 * Action 0 goes back through the activity's back dispatcher. Action 1 opens a chat fragment whose
 * title comes from a string resource. Any other code asks the user to confirm before a support
 * request is made.
 */
package app.ui;

import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.di.VehicleDocumentApi;

import app.lottie.TaskRunnable;

import app.chat.ui.ChatViewModelHolder;

import kotlin.Pair;

import app.checks.NullChecks;

import timer.FragmentLauncher;

import app.util.BundleFactory;

import io.sentry.E1;


public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final ContentDetailFragment fragment;

    public ActionClickListener(ContentDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Fragment host = this.fragment;
        switch (i) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the click arrives.
                host.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                Activity currentActivity = VehicleDocumentApi.getCurrentActivity();
                // Resolved through the host fragment, so the title follows its resources. The
                // following check throws if the lookup returned null.
                String string = host.getString(2131821030);
                NullChecks.checkNotNullExpression("getString(...)", string);
                Fragment chatFragment = new ChatViewModelHolder();
                // The chat opens with an empty input message and the resolved string as its step
                // title.
                chatFragment.setArguments(BundleFactory.bundleOf(new Pair("inputMessage", ""), new Pair("stepTitle", string)));
                FragmentLauncher.with(currentActivity, chatFragment).launch();
                break;
            default:
                GeneralDialog dialogService = new GeneralDialog();
                // Asks the user to confirm submitting a support request. The yes button runs a
                // TaskRunnable bound to the host fragment, and the no button gets an E1 instance.
                dialogService.message = "آیا از ثبت درخواست پشتیبانی اطمینان دارید؟";
                TaskRunnable confirmTask = new TaskRunnable(26, host);
                dialogService.firstButton = new ButtonModel(confirmTask, "بله");
                E1 dismissHandler = new E1();
                dialogService.secondButton = new ButtonModel(dismissHandler, "خیر");
                dialogService.show();
                break;
        }
    }
}
