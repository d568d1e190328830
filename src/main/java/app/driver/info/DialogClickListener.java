/*
 * Mode 0 builds and shows a custom dialog by hand, and any other mode performs a back press. The
 * body is inflated from a layout and its child views are looked up one by one. They are wrapped in
 * a ScreenBinding stored on an AppComponent, which also keeps the Dialog. The close image and the
 * submit button get listeners that receive that AppComponent, and the submit listener also
 * receives a DispatchingFunction1 bound to the fragment. The window is styled after the content is
 * set, and the dialog is shown last.
 */
package app.driver.info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import app.adapters.AdapterClickListener;
import app.callback.ClickHandler;
import app.callback.DispatchingFunction1;
import app.checks.NullChecks;
import app.holder.AppComponent;
import views.ScreenBinding;
import app.di.VehicleDocumentApi;
import ir.cybevik.taxi.custom_view.CustomLottieView;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final TripSummaryFragment fragment;

    public DialogClickListener(TripSummaryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        TripSummaryFragment fragment = this.fragment;

        switch (mode) {
            case 0:
            {
                // The AppComponent is the shared holder. Its dialog field is set here and its
                // delegate field further down, and getBinding is only called after delegate has
                // been assigned.
                AppComponent manager = new AppComponent(6, false);
                // Bound to the fragment and handed to the submit button's listener below.
                DispatchingFunction1 onCodeSubmitted = new DispatchingFunction1(10, fragment);

                Activity activity = VehicleDocumentApi.getCurrentActivity();

                manager.dialog = new Dialog(activity);
                ((Dialog) manager.dialog).requestWindowFeature(1);

                Context ctx = ((Dialog) manager.dialog).getContext();
                LayoutInflater inflater = LayoutInflater.from(ctx);
                // Inflated with a null parent, so the layout's root parameters are not attached;
                // the window attributes set below control width and placement instead.
                View bodyView = inflater.inflate(2131427387, null, false);

                // id of the view currently looked up, reported when it is missing
                int id = 2131230857;
                // Each lookup is null-checked before the next, and id moves to the next view's ID
                // before that lookup, so a failure always leaves id naming the missing view. For
                // example, if the third EditText is absent, id already holds its ID when control
                // falls through to the exception.
                Button btnCancel = (Button) android.support.v4.media.session.e_2.s(bodyView, 2131230857);
                if (btnCancel != null) {
                    id = 2131230993;
                    EditText edit1 = (EditText) android.support.v4.media.session.e_2.s(bodyView, 2131230993);
                    if (edit1 != null) {
                        id = 2131230996;
                        EditText edit2 = (EditText) android.support.v4.media.session.e_2.s(bodyView, 2131230996);
                        if (edit2 != null) {
                            id = 2131230999;
                            EditText edit3 = (EditText) android.support.v4.media.session.e_2.s(bodyView, 2131230999);
                            if (edit3 != null) {
                                id = 2131231098;
                                ImageView imgClose = (ImageView) android.support.v4.media.session.e_2.s(bodyView, 2131231098);
                                if (imgClose != null) {
                                    id = 2131231308;
                                    CustomLottieView lottie = (CustomLottieView) android.support.v4.media.session.e_2.s(bodyView, 2131231308);
                                    if (lottie != null) {
                                        id = 2131231856;
                                        ViewFlipper vf = (ViewFlipper) android.support.v4.media.session.e_2.s(bodyView, 2131231856);
                                        if (vf != null) {
                                            // The inflated root is itself the LinearLayout the
                                            // binding wraps, so a layout with another root type
                                            // would fail this cast.
                                            LinearLayout root = (LinearLayout) bodyView;
                                            manager.delegate = new ScreenBinding(root, btnCancel, edit1, edit2, edit3, imgClose, lottie, vf, 0);

                                            // setContent, font apply
                                            ((Dialog) manager.dialog).setContentView((LinearLayout) manager.getBinding().root);
                                            android.support.v4.media.session.e_2.J((LinearLayout) manager.getBinding().root, VehicleDocumentApi.getMediumTypeface());

                                            // window background transparent
                                            Window window = ((Dialog) manager.dialog).getWindow();
                                            if (window != null) {
                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                            }

                                            Window w = ((Dialog) manager.dialog).getWindow();
                                            // Throws if the window is absent, whereas the earlier
                                            // check only skipped the background step.
                                            NullChecks.checkNotNull(w);
                                            WindowManager.LayoutParams lp = w.getAttributes();
                                            if (lp != null) {
                                                // dimAmount runs from 0 to 1, so 0.8 darkens the
                                                // content behind the dialog to 80 percent.
                                                lp.dimAmount = 0.8f;
                                            }
                                            lp.gravity = 17;
                                            lp.width = -1;
                                            lp.windowAnimations = 2131886384;

                                            Window w2 = ((Dialog) manager.dialog).getWindow();
                                            NullChecks.checkNotNull(w2);
                                            // Writing the modified parameters back through
                                            // setAttributes applies them to the window; the dialog
                                            // is then made non-cancelable, so a back press or an
                                            // outside tap does not dismiss it.
                                            w2.setAttributes(lp);

                                            ((Dialog) manager.dialog).setCancelable(false);

                                            // wire internal close and submit listeners
                                            ((ImageView) manager.getBinding().imgClose).setOnClickListener(new ClickHandler(10, manager));
                                            ((Button) manager.getBinding().button).setOnClickListener(new AdapterClickListener(13, manager, onCodeSubmitted));

                                            ((Dialog) manager.dialog).show();
                                            // Returning here keeps a fully built dialog from
                                            // reaching the missing-view exception below.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when some lookup returned null; getResourceName turns the ID into
                // its resource name so the message names the view.
                String msg = "Missing required view with ID: ".concat(bodyView.getResources().getResourceName(id));
                throw new NullPointerException(msg);
            }

            default:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
