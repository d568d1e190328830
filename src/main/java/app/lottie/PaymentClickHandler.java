/*
 * Handles a click in one of two ways chosen by mode: mode 0 sends a back press to the hosting
 * activity, and any other mode checks the amount typed into the controller's binding edit text. An
 * empty field, an amount under 10000 or an amount over 200000 gets an error on the field. An
 * amount in range builds a non-cancelable, centered dialog whose text shows the formatted amount.
 * The dialog and its view binding are stored in one AppUpdateCallback holder (value and extra),
 * and that holder is handed to both button listeners so they work on the same dialog.
 */
package app.lottie;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.cybevik.taxi.R;

import android.support.v4.media.session.e_2;

import app.adapters.AdapterClickListener;
import app.callback.ClickHandler;
import databinding.FragmentVehicleListBinding;
import app.dispatch.AppUpdateCallback;
import app.di.VehicleDocumentApi;
import app.util.DbUtils;
import app.checks.NullChecks;
import app.ui.view.ViewUtils;
import app.viewbinding.DialogBinding;

/**
 * The mode set at construction picks the branch onClick takes, and fragment supplies the activity
 * and binding it works on.
 */
public final class PaymentClickHandler implements View.OnClickListener {
  public final int mode;
  public final SearchFieldController fragment;

  public PaymentClickHandler(SearchFieldController fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int i = mode;
    SearchFieldController searchFieldController = fragment;
    // Only 0 has its own case; any other mode, for example 1, goes to the amount-checking branch.
    switch (i) {
      case 0:
        // Goes through the activity's OnBackPressedDispatcher, so registered back callbacks run
        // just as they do for the system back key.
        searchFieldController.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        return;
      default: {
        // The binding is read again before each use rather than kept; whenever it is null, the
        // branch ends in NullChecks.throwUninitialized("binding").
        DialogBinding dialogBinding = searchFieldController.binding;
        String str = null;
        if (dialogBinding == null) {
          NullChecks.throwUninitialized("binding");
          throw null;
        } else if (NullChecks.areEqual(((EditText) dialogBinding.editText).getText().toString(), "")) {
          DialogBinding dialogBinding2 = searchFieldController.binding;
          if (dialogBinding2 != null) {
            ((EditText) dialogBinding2.editText).setError("مبلغ وارد نشده است.");
            return;
          }
          NullChecks.throwUninitialized("binding");
          throw null;
        } else {
          DialogBinding dialogBinding3 = searchFieldController.binding;
          if (dialogBinding3 != null) {
            // The value parsed below and passed to the dialog is the text after
            // DbUtils.toPlainNumber, not the raw field text.
            String amount = DbUtils.toPlainNumber(((EditText) dialogBinding3.editText).getText().toString());
            NullChecks.checkNotNull(amount);
            // Integer.parseInt throws NumberFormatException if amount is not a plain integer or
            // does not fit in an int. For example, 5000 fails this test and goes to the minimum
            // branch, 50000 passes both bounds and shows the dialog, and 250000 passes this test
            // but fails the upper bound.
            if (Integer.parseInt(amount) >= 10000) {
              // The upper bound is inclusive, so exactly 200000 is still accepted.
              if (Integer.parseInt(amount) <= 200000) {
                // This holder is shared with both button listeners: value holds the Dialog and
                // extra holds its view binding, and both are set before the listeners are
                // attached.
                AppUpdateCallback appUpdateCallback = new AppUpdateCallback(6, false);
                Dialog dialog = new Dialog(VehicleDocumentApi.getCurrentActivity());
                appUpdateCallback.value = dialog;
                Window window = dialog.getWindow();
                if (window != null) {
                  // Feature 1 is Window.FEATURE_NO_TITLE. requestFeature must run before
                  // setContentView, which is why it comes first.
                  window.requestFeature(1);
                }
                Dialog dialog2 = (Dialog) appUpdateCallback.value;
                View inflate = LayoutInflater.from(dialog2 == null ? null : dialog2.getContext()).inflate(2131427383, (ViewGroup) null, false);
                int i2 = R.id.btn_new_charge;
                // i2 tracks the id being checked, so if any lookup yields null, the exception at
                // the end names that resource.
                Button button = (Button) e_2.s(inflate, (int) R.id.btn_new_charge);
                if (button != null) {
                  i2 = R.id.btn_payment;
                  Button button2 = (Button) e_2.s(inflate, (int) R.id.btn_payment);
                  if (button2 != null) {
                    i2 = R.id.container_btn;
                    if (((LinearLayout) e_2.s(inflate, (int) R.id.container_btn)) != null) {
                      i2 = R.id.line;
                      View find = e_2.s(inflate, (int) R.id.line);
                      if (find != null) {
                        i2 = R.id.txt_amount;
                        TextView textView = (TextView) e_2.s(inflate, (int) R.id.txt_amount);
                        if (textView != null) {
                          RelativeLayout relativeLayout = (RelativeLayout) inflate;
                          // The inflated root must be a RelativeLayout for this cast; the binding
                          // wraps the two buttons, the divider view and the amount text.
                          appUpdateCallback.extra = new FragmentVehicleListBinding(relativeLayout, button, button2, find, textView, 1);
                          Dialog dialog3 = (Dialog) appUpdateCallback.value;
                          if (dialog3 != null) {
                            dialog3.setContentView(relativeLayout);
                          }
                          FragmentVehicleListBinding fragmentVehicleListBinding = (FragmentVehicleListBinding) appUpdateCallback.extra;
                          if (fragmentVehicleListBinding != null) {
                            RelativeLayout root = (RelativeLayout) fragmentVehicleListBinding.root;
                            NullChecks.checkNotNullExpression("getRoot(...)", root);
                            ViewUtils.applyTypeface(root, VehicleDocumentApi.getMediumTypeface());
                            FragmentVehicleListBinding fragmentVehicleListBinding2 = (FragmentVehicleListBinding) appUpdateCallback.extra;
                            if (fragmentVehicleListBinding2 != null) {
                              // The amount text gets the bold typeface after the medium one has
                              // been applied to the whole tree, so bold wins for that view.
                              ViewUtils.applyTypeface((TextView) fragmentVehicleListBinding2.textView, VehicleDocumentApi.getBoldTypeface());
                              Dialog dialog4 = (Dialog) appUpdateCallback.value;
                              if (dialog4 != null && (window = dialog4.getWindow()) != null) {
                                // A ColorDrawable of 0 is fully transparent, so the layout's own
                                // background shows instead of the default dialog frame.
                                window.setBackgroundDrawable(new ColorDrawable(0));
                              }
                              Dialog dialog5 = (Dialog) appUpdateCallback.value;
                              // attributes stays null if the dialog or its window is missing, and
                              // then every change below is skipped.
                              WindowManager.LayoutParams attributes = (dialog5 == null || (window = dialog5.getWindow()) == null) ? null : window.getAttributes();
                              if (attributes != null) {
                                // 17 is Gravity.CENTER, 0.8 dims the activity behind strongly, and
                                // width -1 is MATCH_PARENT, so the dialog spans the screen width.
                                attributes.gravity = 17;
                              }
                              if (attributes != null) {
                                attributes.dimAmount = 0.8f;
                              }
                              if (attributes != null) {
                                attributes.width = -1;
                              }
                              if (attributes != null) {
                                attributes.windowAnimations = 2131886384;
                              }
                              Dialog dialog6 = (Dialog) appUpdateCallback.value;
                              if (dialog6 != null && (window = dialog6.getWindow()) != null) {
                                window.setAttributes(attributes);
                              }
                              Dialog dialog7 = (Dialog) appUpdateCallback.value;
                              if (dialog7 != null) {
                                // Not cancelable, so back presses and taps outside do not dismiss
                                // it.
                                dialog7.setCancelable(false);
                              }
                              FragmentVehicleListBinding fragmentVehicleListBinding3 = (FragmentVehicleListBinding) appUpdateCallback.extra;
                              if (fragmentVehicleListBinding3 != null) {
                                ((Button) fragmentVehicleListBinding3.secondButton).setOnClickListener(new AdapterClickListener(12, amount, appUpdateCallback));
                                FragmentVehicleListBinding fragmentVehicleListBinding4 = (FragmentVehicleListBinding) appUpdateCallback.extra;
                                if (fragmentVehicleListBinding4 != null) {
                                  ((Button) fragmentVehicleListBinding4.firstButton).setOnClickListener(new ClickHandler(8, appUpdateCallback));
                                  FragmentVehicleListBinding fragmentVehicleListBinding5 = (FragmentVehicleListBinding) appUpdateCallback.extra;
                                  if (fragmentVehicleListBinding5 != null) {
                                    ((TextView) fragmentVehicleListBinding5.textView).setText(" " + DbUtils.toDisplayNumber(DbUtils.formatNumber(amount)) + " تومان ");
                                    Dialog dialog8 = (Dialog) appUpdateCallback.value;
                                    if (dialog8 != null) {
                                      dialog8.show();
                                      return;
                                    }
                                    return;
                                  }
                                  str = "binding";
                                } else {
                                  str = "binding";
                                }
                              } else {
                                str = "binding";
                              }
                            } else {
                              str = "binding";
                            }
                          } else {
                            str = "binding";
                          }
                          // Reached only when one of the binding reads above came back null; str
                          // carries the name passed to throwUninitialized.
                          NullChecks.throwUninitialized(str);
                          throw null;
                        }
                      }
                    }
                  }
                }
                // Reached when any of the five view lookups returns null; getResourceName turns
                // the id in i2 into a readable name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
              }
              // Over-maximum case: only an error is set, and the entered text is left as it is.
              DialogBinding dialogBinding4 = searchFieldController.binding;
              if (dialogBinding4 != null) {
                ((EditText) dialogBinding4.editText).setError("مبلغ قابل شارژ حداکثر ۲۰۰ هزار تومان است. لطفاً مبلغ مورد نظر خود را به کمتر از ۲۰۰ هزار تومان کاهش دهید و مجدداً تلاش کنید.");
                return;
              } else {
                NullChecks.throwUninitialized("binding");
                throw null;
              }
            } else {
              DialogBinding dialogBinding5 = searchFieldController.binding;
              if (dialogBinding5 != null) {
                ((EditText) dialogBinding5.editText).setError("حداقل مبلغ ورودی ۱۰ هزار تومان میباشد.");
                DialogBinding dialogBinding6 = searchFieldController.binding;
                if (dialogBinding6 != null) {
                  ((EditText) dialogBinding6.editText).setText(DbUtils.formatNumber("10000"));
                  return;
                } else {
                  NullChecks.throwUninitialized("binding");
                  throw null;
                }
              } else {
                NullChecks.throwUninitialized("binding");
                throw null;
              }
            }
          } else {
            NullChecks.throwUninitialized("binding");
            throw null;
          }
        }
      }
    }
  }
}
