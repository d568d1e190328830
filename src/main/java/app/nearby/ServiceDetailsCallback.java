package app.nearby;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.media.session.e_2;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.checks.NullChecks;
import app.viewbinding.DialogBinding2;
import databinding.ServiceDetailsBinding;
import app.di.VehicleDocumentApi;
import app.util.DbUtils;
import app.ui.helper.CrashLogger;
import io.sentry.internal.debugmeta.b_2;
import app.service.ui.BranchingFunction;
import app.service.ui.PriceLongClickListener;
import app.service.ui.ToastClickListener;
import app.model.PaymentResult;
import app.model.ServiceModel;
import kotlin.Unit;

import ir.cybevik.taxi.custom_view.CustomLottieView;
import ir.cybevik.taxi.fragment.services.ServiceDetailsFragment;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance wraps one fragment and one fixed handler, and the type code cannot change after
 * construction, so different callbacks for the same fragment are separate instances. Every handler
 * that finishes returns Unit, so an instance fits anywhere a Kotlin (Object) -> Unit function is
 * expected.
 */
public final /* synthetic */ class ServiceDetailsCallback implements Function1 {
    /**
     * Selects the branch in invoke. 0 binds a ServiceModel and 1 shows the payment dialog for a
     * PaymentResult. Any other value, negatives included, falls to the default branch, which
     * expects a Boolean argument.
     */
    public final /* synthetic */ int type;
    /**
     * The fragment whose fields every branch reads and writes. Nothing is copied out of it at
     * construction, so each branch sees the fragment's state as it is when invoke runs.
     */
    public final /* synthetic */ ServiceDetailsFragment fragment;

    /**
     * Parameters come in fragment-then-type order while the fields are assigned type first; the
     * order of assignment has no effect because neither field depends on the other.
     */
    public /* synthetic */ ServiceDetailsCallback(ServiceDetailsFragment serviceDetailsFragment, int i) {
        this.type = i;
        this.fragment = serviceDetailsFragment;
    }

    /**
     * Receives the argument as a plain Object and casts it per branch, so a caller that passes the
     * wrong kind of value for this instance's code gets a ClassCastException from the cast. Every
     * branch that completes returns Unit.INSTANCE; the failure paths end in exceptions instead.
     */
    @Override
    public final Object invoke(Object obj) {
        // The type and fragment are copied to locals once, but the fragment's own fields are read
        // again at every step below rather than cached.
        int type = this.type;
        // Unit.INSTANCE is fetched once and returned by every branch that completes.
        Unit unit = Unit.INSTANCE;
        ServiceDetailsFragment serviceDetailsFragment = this.fragment;
        switch (type) {
            case 0:
                // A null model is ignored: no fragment field is touched and the branch falls
                // straight to the return of Unit.
                ServiceModel serviceModel = (ServiceModel) obj;
                if (serviceModel != null) {
                    // The model is stored before anything else, so every later guarded read of
                    // serviceModel in this branch sees this value.
                    serviceDetailsFragment.serviceModel = serviceModel;
                    ServiceDetailsBinding broadcastBinding = serviceDetailsFragment.binding;
                    // The binding exists only while the fragment has a view. If it is missing,
                    // throwUninitialized is called with the field name, and the throw null after
                    // it raises a NullPointerException even if that call returns, so the branch
                    // never continues without a binding. The same two-line guard repeats before
                    // every use of binding, serviceModel and destinationArr below.
                    if (broadcastBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ServiceModel broadcastModel = serviceDetailsFragment.serviceModel;
                    if (broadcastModel == null) {
                        NullChecks.throwUninitialized("serviceModel");
                        throw null;
                    }
                    // Built with code 11 and the fragment and handed to the receiver. The receiver
                    // gets the binding and model captured at this point, so a later model reaches
                    // a receiver only through another pass of this branch, which builds a new one.
                    BranchingFunction paymentCallback = new BranchingFunction(11, serviceDetailsFragment);
                    // The receiver is built from the current binding and model. On a later call
                    // the earlier receiver is unregistered before the field reference is replaced,
                    // so only one receiver is registered and tracked for unregistering.
                    if (serviceDetailsFragment.localBroadcastReceiver != null) {
                        LocalBroadcastManager.getInstance(serviceDetailsFragment.requireContext()).unregisterReceiver(serviceDetailsFragment.localBroadcastReceiver);
                    }
                    serviceDetailsFragment.localBroadcastReceiver = new PaymentReceiver(broadcastBinding, broadcastModel, paymentCallback);
                    // The LocalBroadcastManager instance is checked for null, with a label, before
                    // use, so an unexpected null fails here rather than at registration.
                    LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(serviceDetailsFragment.requireContext());
                    NullChecks.checkNotNull("getInstance(...)", broadcasts);
                    // The receiver is read back from the field, so the object registered is the
                    // same one stored for later unregistering. It only hears intents with the
                    // "customerOnlinePayment" action sent through this same LocalBroadcastManager,
                    // which delivers within the app process.
                    PaymentReceiver paymentReceiver = serviceDetailsFragment.localBroadcastReceiver;
                    if (paymentReceiver != null) {
                        broadcasts.registerReceiver(paymentReceiver, new IntentFilter("customerOnlinePayment"));
                        ServiceDetailsBinding requestTimeBinding = serviceDetailsFragment.binding;
                        if (requestTimeBinding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        // First of the plain text fields, each filled from its own fresh read of
                        // the model.
                        TextView requestTimeText = requestTimeBinding.requestTimeText;
                        ServiceModel requestTimeModel = serviceDetailsFragment.serviceModel;
                        if (requestTimeModel == null) {
                            NullChecks.throwUninitialized("serviceModel");
                            throw null;
                        }
                        // saveDate is shown as stored, without the digit localization applied to
                        // most other texts.
                        requestTimeText.setText(requestTimeModel.saveDate);
                        ServiceModel countModel = serviceDetailsFragment.serviceModel;
                        if (countModel == null) {
                            NullChecks.throwUninitialized("serviceModel");
                            throw null;
                        }
                        // The count is turned into text in two steps, groupDigits first and
                        // localizeDigits second, starting from the decimal string from
                        // String.valueOf. A count of exactly 1 discards that result and shows a
                        // fixed word instead; 0, 2 and larger counts keep the formatted number.
                        int serviceCount = countModel.countServiceCustomer;
                        String serviceCountLabel = DbUtils.localizeDigits(DbUtils.groupDigits(String.valueOf(serviceCount)));
                        if (serviceCount == 1) {
                            serviceCountLabel = "اولین";
                        }
                        ServiceDetailsBinding countBinding = serviceDetailsFragment.binding;
                        if (countBinding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        countBinding.serviceCountText.setText(serviceCountLabel);
                        ServiceDetailsBinding priceBinding = serviceDetailsFragment.binding;
                        if (priceBinding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        TextView priceText = priceBinding.priceText;
                        ServiceModel priceModel = serviceDetailsFragment.serviceModel;
                        if (priceModel == null) {
                            NullChecks.throwUninitialized("serviceModel");
                            throw null;
                        }
                        // The price passes through parseNumber, formatNumber and localizeDigits in
                        // that order. Concatenating with an empty string always yields a non-null
                        // String, so a null price reaches parseNumber as the four-letter text null
                        // rather than as a null reference.
                        String price = priceModel.price;
                        priceText.setText(DbUtils.localizeDigits(DbUtils.formatNumber(DbUtils.parseNumber(price + "", null))));
                        ServiceDetailsBinding commissionBinding = serviceDetailsFragment.binding;
                        if (commissionBinding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        TextView commissionText = commissionBinding.commissionText;
                        ServiceModel commissionModel = serviceDetailsFragment.serviceModel;
                        if (commissionModel == null) {
                            NullChecks.throwUninitialized("serviceModel");
                            throw null;
                        }
                        // commission is an int read through priceDetails, so priceDetails must be
                        // non-null or a NullPointerException is thrown here. The int becomes text
                        // by concatenation and then goes through the same parse, format and
                        // localize chain as the price.
                        int commission = commissionModel.priceDetails.commission;
                        commissionText.setText(DbUtils.localizeDigits(DbUtils.formatNumber(DbUtils.parseNumber(commission + "", null))));
                        ServiceDetailsBinding customerBinding = serviceDetailsFragment.binding;
                        if (customerBinding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        TextView customerNameText = customerBinding.customerNameText;
                        ServiceModel customerModel = serviceDetailsFragment.serviceModel;
                        if (customerModel == null) {
                            NullChecks.throwUninitialized("serviceModel");
                            throw null;
                        }
                        // The customer name has its digits localized before display.
                        customerNameText.setText(DbUtils.localizeDigits(customerModel.customerName));
                        ServiceModel destinationsModel = serviceDetailsFragment.serviceModel;
                        if (destinationsModel == null) {
                            NullChecks.throwUninitialized("serviceModel");
                            throw null;
                        }
                        // destinationAddress holds JSON array text. The parsed array is kept on
                        // the fragment in destinationArr, so the loop below and any other code
                        // reading that field see the current model's points.
                        String destinations = destinationsModel.destinationAddress;
                        // A JSONException from malformed text is rethrown unchecked and leaves
                        // invoke. By then the receiver is registered and the request time, count,
                        // price, commission and customer name are on screen, while the route
                        // points, reservation note and parcel fields keep their previous contents.
                        try {
                            serviceDetailsFragment.destinationArr = new JSONArray(destinations);
                        } catch (JSONException e) {
                            throw rethrow(e);
                        }
                        int length = serviceDetailsFragment.destinationArr.length();
                        // The first point is the origin; up to two more destinations are shown.
                        for (int index = 0; index < length; index++) {
                            // Each point has its own try block. One bad element, such as a
                            // non-object entry or one without an address key, is passed to
                            // CrashLogger.log and the loop moves on to the next index instead of
                            // abandoning the route.
                            try {
                                JSONArray destinationArr = serviceDetailsFragment.destinationArr;
                                if (destinationArr == null) {
                                    NullChecks.throwUninitialized("destinationArr");
                                    throw null;
                                }
                                JSONObject destination = destinationArr.getJSONObject(index);
                                // Only indices 0, 1 and 2 change views. For example, with four
                                // points index 0 sets originText, 1 shows the second layout and
                                // sets its text, 2 does the same for the third, and index 3 is
                                // still fetched with getJSONObject but nothing is done with it.
                                if (index != 0) {
                                    if (index != 1) {
                                        // The row is made visible before getString runs. A third
                                        // point without an address therefore shows the row with
                                        // its old text, and the exception goes to the catch.
                                        if (index == 2) {
                                            ServiceDetailsBinding thirdLayoutBinding = serviceDetailsFragment.binding;
                                            if (thirdLayoutBinding == null) {
                                                NullChecks.throwUninitialized("binding");
                                                throw null;
                                            }
                                            thirdLayoutBinding.thirdDestinationLayout.setVisibility(View.VISIBLE);
                                            ServiceDetailsBinding thirdTextBinding = serviceDetailsFragment.binding;
                                            if (thirdTextBinding == null) {
                                                NullChecks.throwUninitialized("binding");
                                                throw null;
                                            }
                                            thirdTextBinding.thirdDestinationText.setText(DbUtils.localizeDigits(destination.getString("address")));
                                        }
                                    } else {
                                        ServiceDetailsBinding secondLayoutBinding = serviceDetailsFragment.binding;
                                        if (secondLayoutBinding == null) {
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        secondLayoutBinding.secondDestinationLayout.setVisibility(View.VISIBLE);
                                        ServiceDetailsBinding secondTextBinding = serviceDetailsFragment.binding;
                                        if (secondTextBinding == null) {
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        secondTextBinding.secondDestinationText.setText(DbUtils.localizeDigits(destination.getString("address")));
                                    }
                                } else {
                                    ServiceDetailsBinding originBinding = serviceDetailsFragment.binding;
                                    if (originBinding == null) {
                                        NullChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    originBinding.originText.setText(DbUtils.localizeDigits(destination.getString("address")));
                                }
                            } catch (Exception e) {
                                CrashLogger.log(e, e);
                            }
                        }
                        // bindPrices, bindStatus and later bindButtons are called with no
                        // arguments, only after the model is stored and the route is filled, so
                        // whatever they show comes from the fragment's fields at that moment.
                        serviceDetailsFragment.bindPrices();
                        serviceDetailsFragment.bindStatus();
                        ServiceModel reserveModel = serviceDetailsFragment.serviceModel;
                        if (reserveModel == null) {
                            NullChecks.throwUninitialized("serviceModel");
                            throw null;
                        }
                        // The reservation text shows only when isReserved is exactly 1 and
                        // formatDate yields a non-empty string. For example, isReserved 0 hides
                        // it; isReserved 1 with a reserveDate that formats to an empty string also
                        // hides it; isReserved 1 with a non-empty formatted time shows the
                        // sentence built around that time.
                        if (reserveModel.isReserved != 1) {
                            ServiceDetailsBinding reserveBinding = serviceDetailsFragment.binding;
                            if (reserveBinding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            reserveBinding.reserveText.setVisibility(View.GONE);
                        } else {
                            String reserveTime = DbUtils.formatDate(reserveModel.reserveDate);
                            if (reserveTime.length() == 0) {
                                ServiceDetailsBinding reserveBinding = serviceDetailsFragment.binding;
                                if (reserveBinding == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                reserveBinding.reserveText.setVisibility(View.GONE);
                            } else {
                                ServiceDetailsBinding reserveBinding = serviceDetailsFragment.binding;
                                if (reserveBinding == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                reserveBinding.reserveText.setVisibility(View.VISIBLE);
                                ServiceDetailsBinding reserveTextBinding = serviceDetailsFragment.binding;
                                if (reserveTextBinding == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                // localizeDigits is applied to the whole built sentence, so the
                                // digits inside the formatted time are converted along with the
                                // rest.
                                reserveTextBinding.reserveText.setText(DbUtils.localizeDigits("رزرو برای " + reserveTime + " — لطفا راس ساعت در مبدأ باشید"));
                            }
                        }
                        serviceDetailsFragment.bindButtons();
                        // Whether the parcel section is shown depends on the type returned for the
                        // current user from VehicleDocumentApi, not on any field of the service
                        // model.
                        int userType = VehicleDocumentApi.currentUser().getType();
                        // Parcel details are hidden for these service types.
                        if (CollectionsKt.listOf(new Integer[]{1, 6, 7, 12}).contains(Integer.valueOf(userType))) {
                            ServiceDetailsBinding parcelBinding = serviceDetailsFragment.binding;
                            if (parcelBinding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            // Both the parcel layout and the receiver layout are hidden. No parcel
                            // field is written in this case, so the views inside them keep
                            // whatever text they had.
                            parcelBinding.parcelLayout.setVisibility(View.GONE);
                            ServiceDetailsBinding receiverLayoutBinding = serviceDetailsFragment.binding;
                            if (receiverLayoutBinding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            receiverLayoutBinding.receiverLayout.setVisibility(View.GONE);
                        } else {
                            ServiceDetailsBinding parcelBinding = serviceDetailsFragment.binding;
                            if (parcelBinding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            // The parcel layout is made visible before its fields are filled, and
                            // each field below reads serviceModel anew through its own guard.
                            parcelBinding.parcelLayout.setVisibility(View.VISIBLE);
                            ServiceDetailsBinding senderNameBinding = serviceDetailsFragment.binding;
                            if (senderNameBinding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            TextView senderNameText = senderNameBinding.senderNameText;
                            ServiceModel senderNameModel = serviceDetailsFragment.serviceModel;
                            if (senderNameModel == null) {
                                NullChecks.throwUninitialized("serviceModel");
                                throw null;
                            }
                            // The sender name is localized; the sender phone below is set as
                            // stored, and so is the receiver phone further down.
                            senderNameText.setText(DbUtils.localizeDigits(senderNameModel.senderName));
                            ServiceDetailsBinding payerBinding = serviceDetailsFragment.binding;
                            if (payerBinding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            TextView payerText = payerBinding.payerText;
                            ServiceModel payerModel = serviceDetailsFragment.serviceModel;
                            if (payerModel == null) {
                                NullChecks.throwUninitialized("serviceModel");
                                throw null;
                            }
                            // paymentSide 0 picks one of two fixed labels; any other value, not
                            // only 1, picks the second.
                            payerText.setText(payerModel.paymentSide == 0 ? "مقصد" : "مبدا");
                            ServiceDetailsBinding senderPhoneBinding = serviceDetailsFragment.binding;
                            if (senderPhoneBinding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            TextView senderPhoneText = senderPhoneBinding.senderPhoneText;
                            ServiceModel senderPhoneModel = serviceDetailsFragment.serviceModel;
                            if (senderPhoneModel == null) {
                                NullChecks.throwUninitialized("serviceModel");
                                throw null;
                            }
                            senderPhoneText.setText(senderPhoneModel.senderPhone);
                            ServiceDetailsBinding cashIconBinding = serviceDetailsFragment.binding;
                            if (cashIconBinding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            ServiceModel cashModel = serviceDetailsFragment.serviceModel;
                            if (cashModel == null) {
                                NullChecks.throwUninitialized("serviceModel");
                                throw null;
                            }
                            // The flag is read as zero versus non-zero: 0 selects the first
                            // drawable and every other value selects the second.
                            cashIconBinding.cashOnDeliveryIcon.setImageResource(cashModel.cashOnDelivery == 0 ? 2131165440 : 2131165533);
                            ServiceDetailsBinding returnIconBinding = serviceDetailsFragment.binding;
                            if (returnIconBinding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            ServiceModel returnModel = serviceDetailsFragment.serviceModel;
                            if (returnModel == null) {
                                NullChecks.throwUninitialized("serviceModel");
                                throw null;
                            }
                            // The return-trip flag follows the same zero versus non-zero rule with
                            // the same pair of drawables.
                            returnIconBinding.returnTripIcon.setImageResource(returnModel.returnBack == 0 ? 2131165440 : 2131165533);
                            ServiceDetailsBinding parcelTypeBinding = serviceDetailsFragment.binding;
                            if (parcelTypeBinding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            TextView parcelTypeText = parcelTypeBinding.parcelTypeText;
                            ServiceModel parcelTypeModel = serviceDetailsFragment.serviceModel;
                            if (parcelTypeModel == null) {
                                NullChecks.throwUninitialized("serviceModel");
                                throw null;
                            }
                            // cargoName is dereferenced with length(), so it must be non-null. An
                            // empty name is replaced by a fixed placeholder, and a non-empty name
                            // is shown without digit localization.
                            String parcelType = parcelTypeModel.cargoName;
                            if (parcelType.length() == 0) {
                                parcelType = "ثبت نشده";
                            }
                            parcelTypeText.setText(parcelType);
                            ServiceDetailsBinding descriptionBinding = serviceDetailsFragment.binding;
                            if (descriptionBinding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            TextView descriptionText = descriptionBinding.parcelDescriptionText;
                            ServiceModel descriptionModel = serviceDetailsFragment.serviceModel;
                            if (descriptionModel == null) {
                                NullChecks.throwUninitialized("serviceModel");
                                throw null;
                            }
                            // The description starts as the same placeholder used for the cargo
                            // name. It is replaced only when parcelDescription is non-empty, and
                            // the replacement reads the model again and localizes its digits.
                            String description = "ثبت نشده";
                            if (descriptionModel.parcelDescription.length() != 0) {
                                ServiceModel currentDescriptionModel = serviceDetailsFragment.serviceModel;
                                if (currentDescriptionModel == null) {
                                    NullChecks.throwUninitialized("serviceModel");
                                    throw null;
                                }
                                description = DbUtils.localizeDigits(currentDescriptionModel.parcelDescription);
                            }
                            descriptionText.setText(description);
                            ServiceModel originNoteModel = serviceDetailsFragment.serviceModel;
                            if (originNoteModel == null) {
                                NullChecks.throwUninitialized("serviceModel");
                                throw null;
                            }
                            // The origin and destination notes use CrashLogger.textLength rather
                            // than String.length. When it returns 0 the note's layout is hidden;
                            // otherwise only the note text is set.
                            if (CrashLogger.textLength(originNoteModel.originNote) == 0) {
                                ServiceDetailsBinding originNoteBinding = serviceDetailsFragment.binding;
                                if (originNoteBinding == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                originNoteBinding.originNoteLayout.setVisibility(View.GONE);
                            } else {
                                ServiceDetailsBinding originNoteBinding = serviceDetailsFragment.binding;
                                if (originNoteBinding == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                TextView originNoteText = originNoteBinding.originNoteText;
                                ServiceModel currentOriginNoteModel = serviceDetailsFragment.serviceModel;
                                if (currentOriginNoteModel == null) {
                                    NullChecks.throwUninitialized("serviceModel");
                                    throw null;
                                }
                                originNoteText.setText(DbUtils.localizeDigits(currentOriginNoteModel.originNote));
                            }
                            ServiceModel destinationNoteModel = serviceDetailsFragment.serviceModel;
                            if (destinationNoteModel == null) {
                                NullChecks.throwUninitialized("serviceModel");
                                throw null;
                            }
                            if (CrashLogger.textLength(destinationNoteModel.destinationNote) == 0) {
                                ServiceDetailsBinding destinationNoteBinding = serviceDetailsFragment.binding;
                                if (destinationNoteBinding == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                destinationNoteBinding.destinationNoteLayout.setVisibility(View.GONE);
                            } else {
                                ServiceDetailsBinding destinationNoteBinding = serviceDetailsFragment.binding;
                                if (destinationNoteBinding == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                TextView destinationNoteText = destinationNoteBinding.destinationNoteText;
                                ServiceModel currentDestinationNoteModel = serviceDetailsFragment.serviceModel;
                                if (currentDestinationNoteModel == null) {
                                    NullChecks.throwUninitialized("serviceModel");
                                    throw null;
                                }
                                destinationNoteText.setText(DbUtils.localizeDigits(currentDestinationNoteModel.destinationNote));
                            }
                            ServiceModel parcelValueModel = serviceDetailsFragment.serviceModel;
                            if (parcelValueModel == null) {
                                NullChecks.throwUninitialized("serviceModel");
                                throw null;
                            }
                            // A packageValue of 0 hides the value row. Any other value, for
                            // example 50000, becomes the string 50000, goes through groupDigits
                            // and then localizeDigits, and is appended between a fixed prefix from
                            // CrashLogger.spannableOf and a fixed suffix. The builder is copied
                            // into a SpannedString before being set, and only then is the row made
                            // visible.
                            if (parcelValueModel.packageValue == 0) {
                                ServiceDetailsBinding parcelValueBinding = serviceDetailsFragment.binding;
                                if (parcelValueBinding == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                parcelValueBinding.parcelValueLayout.setVisibility(View.GONE);
                            } else {
                                ServiceDetailsBinding parcelValueBinding = serviceDetailsFragment.binding;
                                if (parcelValueBinding == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                TextView parcelValueText = parcelValueBinding.parcelValueText;
                                SpannableStringBuilder parcelValueBuilder = CrashLogger.spannableOf("مبلغ ");
                                ServiceModel currentParcelValueModel = serviceDetailsFragment.serviceModel;
                                if (currentParcelValueModel == null) {
                                    NullChecks.throwUninitialized("serviceModel");
                                    throw null;
                                }
                                parcelValueBuilder.append(DbUtils.localizeDigits(DbUtils.groupDigits(String.valueOf(currentParcelValueModel.packageValue))));
                                parcelValueBuilder.append(" تومان بابت ارزش مرسوله به کرایه اضافه شد.");
                                parcelValueText.setText(new SpannedString(parcelValueBuilder));
                                ServiceDetailsBinding parcelValueLayoutBinding = serviceDetailsFragment.binding;
                                if (parcelValueLayoutBinding == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                parcelValueLayoutBinding.parcelValueLayout.setVisibility(View.VISIBLE);
                            }
                            ServiceModel receiverInfoModel = serviceDetailsFragment.serviceModel;
                            if (receiverInfoModel == null) {
                                NullChecks.throwUninitialized("serviceModel");
                                throw null;
                            }
                            // The receiver row needs hasReceiver equal to 1 and a receiverMobile
                            // whose textLength is non-zero. For example, hasReceiver 0 hides it
                            // whatever the mobile; hasReceiver 1 with an empty mobile hides it;
                            // hasReceiver 1 with a mobile shows it. The name and phone below are
                            // filled in all three cases, hidden or not.
                            if (receiverInfoModel.hasReceiver == 1) {
                                if (CrashLogger.textLength(receiverInfoModel.receiverMobile) == 0) {
                                    ServiceDetailsBinding receiverLayoutBinding = serviceDetailsFragment.binding;
                                    if (receiverLayoutBinding == null) {
                                        NullChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    receiverLayoutBinding.receiverLayout.setVisibility(View.GONE);
                                } else {
                                    ServiceDetailsBinding receiverLayoutBinding = serviceDetailsFragment.binding;
                                    if (receiverLayoutBinding == null) {
                                        NullChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    receiverLayoutBinding.receiverLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ServiceDetailsBinding receiverLayoutBinding = serviceDetailsFragment.binding;
                                if (receiverLayoutBinding == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                receiverLayoutBinding.receiverLayout.setVisibility(View.GONE);
                            }
                            ServiceDetailsBinding receiverNameBinding = serviceDetailsFragment.binding;
                            if (receiverNameBinding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            TextView receiverNameText = receiverNameBinding.receiverNameText;
                            ServiceModel receiverNameModel = serviceDetailsFragment.serviceModel;
                            if (receiverNameModel == null) {
                                NullChecks.throwUninitialized("serviceModel");
                                throw null;
                            }
                            // The receiver name is localized while the phone is set as stored.
                            receiverNameText.setText(DbUtils.localizeDigits(receiverNameModel.receiverName));
                            ServiceDetailsBinding receiverPhoneBinding = serviceDetailsFragment.binding;
                            if (receiverPhoneBinding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            TextView receiverPhoneText = receiverPhoneBinding.receiverPhoneText;
                            ServiceModel receiverPhoneModel = serviceDetailsFragment.serviceModel;
                            // The guard is written the other way round here but keeps the same
                            // rule: the phone is set only when a model is present, and a missing
                            // model ends in the uninitialized error.
                            if (receiverPhoneModel != null) {
                                receiverPhoneText.setText(receiverPhoneModel.receiverMobile);
                            } else {
                                NullChecks.throwUninitialized("serviceModel");
                                throw null;
                            }
                        }
                    } else {
                        // This else pairs with the receiver check above. With no receiver in the
                        // field, none of the screen is filled and the branch fails with the
                        // field's name.
                        NullChecks.throwUninitialized("localBroadcastReceiver");
                        throw null;
                    }
                }
                // Returned for a null model as well as after a full bind.
                return unit;
            case 1:
                // The loading state is cleared before the null check, so the content flipper
                // returns to child 0 and the loading view stops whether or not a result arrived.
                PaymentResult paymentResult = (PaymentResult) obj;
                ServiceDetailsBinding flipperBinding = serviceDetailsFragment.binding;
                if (flipperBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                flipperBinding.contentFlipper.setDisplayedChild(0);
                ServiceDetailsBinding loadingBinding = serviceDetailsFragment.binding;
                if (loadingBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                loadingBinding.loadingView.stopLoading();
                // A null result only undoes the loading state; the dialog is built only for a
                // non-null PaymentResult.
                if (paymentResult != null) {
                    // The dialog holder is created first. The new Dialog is stored in its b_3
                    // field and the assembled binding in its c field, and from then on this code
                    // reaches the dialog through j() and the binding views through h().
                    b_2 paymentDialog = new b_2(5, false);
                    ServiceModel paymentModel = serviceDetailsFragment.serviceModel;
                    if (paymentModel == null) {
                        NullChecks.throwUninitialized("serviceModel");
                        throw null;
                    }
                    // The service id and an action listener bound to the fragment are captured
                    // now. They are handed, together with the whole PaymentResult, to the
                    // long-press listener on the confirm button.
                    int serviceId = paymentModel.id;
                    ServiceDetailsActionListener serviceDetailsActionListener = new ServiceDetailsActionListener(serviceDetailsFragment);
                    // discount is read once and used both for its text and for deciding whether
                    // the discount rows are shown.
                    int discount = paymentResult.discount;
                    // The Dialog is created on the activity returned by
                    // VehicleDocumentApi.currentActivity(), not on the fragment's own context.
                    Activity activity = VehicleDocumentApi.currentActivity();
                    paymentDialog.b_3 = new Dialog(activity);
                    // The window feature is requested before setContentView further down, because
                    // Android accepts feature requests only before content is added to a window. A
                    // null window skips the request.
                    Window window = paymentDialog.j().getWindow();
                    if (window != null) {
                        window.requestFeature(1);
                    }
                    // Inflated with a null parent and attachToRoot false, so the layout's root
                    // itself becomes the dialog content; the cast to RelativeLayout below relies
                    // on that root type.
                    View dialogView = LayoutInflater.from(paymentDialog.j().getContext()).inflate(2131427382, null, false);
                    // Tracks the view id being looked up, for the error message below.
                    int missingId = 2131230836;
                    // Each required view is looked up in turn, and missingId is advanced just
                    // before each lookup. When any lookup returns null, control skips the rest of
                    // the nesting and reaches the exception at the end with that view's id. Two of
                    // the ids are only checked for presence and are not passed to the binding.
                    Button confirmButton = (Button) e_2.s(dialogView, 2131230836);
                    if (confirmButton != null) {
                        missingId = 2131231098;
                        ImageView closeImage = (ImageView) e_2.s(dialogView, 2131231098);
                        if (closeImage != null) {
                            missingId = 2131231194;
                            LinearLayout discountLayout = (LinearLayout) e_2.s(dialogView, 2131231194);
                            if (discountLayout != null) {
                                missingId = 2131231198;
                                if (e_2.s(dialogView, 2131231198) != null) {
                                    missingId = 2131231206;
                                    LinearLayout discountRowLayout = (LinearLayout) e_2.s(dialogView, 2131231206);
                                    if (discountRowLayout != null) {
                                        missingId = 2131231298;
                                        CustomLottieView lottieView = (CustomLottieView) e_2.s(dialogView, 2131231298);
                                        if (lottieView != null) {
                                            missingId = 2131231659;
                                            if (e_2.s(dialogView, 2131231659) != null) {
                                                missingId = 2131231678;
                                                TextView commissionView = (TextView) e_2.s(dialogView, 2131231678);
                                                if (commissionView != null) {
                                                    missingId = 2131231685;
                                                    TextView discountView = (TextView) e_2.s(dialogView, 2131231685);
                                                    if (discountView != null) {
                                                        missingId = 2131231688;
                                                        TextView messageView = (TextView) e_2.s(dialogView, 2131231688);
                                                        if (messageView != null) {
                                                            missingId = 2131231694;
                                                            TextView payableView = (TextView) e_2.s(dialogView, 2131231694);
                                                            if (payableView != null) {
                                                                missingId = 2131231703;
                                                                TextView tipView = (TextView) e_2.s(dialogView, 2131231703);
                                                                if (tipView != null) {
                                                                    missingId = 2131231806;
                                                                    TextView serviceView = (TextView) e_2.s(dialogView, 2131231806);
                                                                    if (serviceView != null) {
                                                                        missingId = 2131231814;
                                                                        TextView totalView = (TextView) e_2.s(dialogView, 2131231814);
                                                                        if (totalView != null) {
                                                                            missingId = 2131231848;
                                                                            ViewFlipper viewFlipper = (ViewFlipper) e_2.s(dialogView, 2131231848);
                                                                            if (viewFlipper != null) {
                                                                                // With every lookup non-null, the root and the
                                                                                // thirteen views found are passed to DialogBinding2
                                                                                // in a fixed order. The binding is stored on the
                                                                                // holder before any of its views are used.
                                                                                RelativeLayout relativeLayout = (RelativeLayout) dialogView;
                                                                                paymentDialog.c = new DialogBinding2(relativeLayout, confirmButton, closeImage, discountLayout, discountRowLayout, lottieView, commissionView, discountView, messageView, payableView, tipView, serviceView, totalView, viewFlipper);
                                                                                // The binding's root becomes the dialog content;
                                                                                // this has to follow the feature request above.
                                                                                paymentDialog.j().setContentView((RelativeLayout) paymentDialog.h().getRoot());
                                                                                // The root and the message and payable texts are
                                                                                // each passed to e_2.J along with the app font from
                                                                                // VehicleDocumentApi.
                                                                                e_2.J((RelativeLayout) paymentDialog.h().getRoot(), VehicleDocumentApi.appFont());
                                                                                e_2.J((TextView) paymentDialog.h().messageText, VehicleDocumentApi.appFont());
                                                                                e_2.J((TextView) paymentDialog.h().payableText, VehicleDocumentApi.appFont());
                                                                                // A ColorDrawable of color 0 has zero alpha, so the
                                                                                // window draws no visible background of its own
                                                                                // behind the layout.
                                                                                Window backgroundWindow = paymentDialog.j().getWindow();
                                                                                if (backgroundWindow != null) {
                                                                                    backgroundWindow.setBackgroundDrawable(new ColorDrawable(0));
                                                                                }
                                                                                Window attributesWindow = paymentDialog.j().getWindow();
                                                                                // The window's LayoutParams are fetched once, edited
                                                                                // in place field by field, and pushed back with
                                                                                // setAttributes. Each edit is skipped when the
                                                                                // attributes are null, and the final setAttributes
                                                                                // is skipped when the window is null.
                                                                                WindowManager.LayoutParams attributes = attributesWindow != null ? attributesWindow.getAttributes() : null;
                                                                                if (attributes != null) {
                                                                                    attributes.gravity = 17;
                                                                                }
                                                                                if (attributes != null) {
                                                                                    // dimAmount uses Android's 0 to 1 scale for dimming
                                                                                    // what lies behind the dialog.
                                                                                    attributes.dimAmount = 0.8f;
                                                                                }
                                                                                if (attributes != null) {
                                                                                    attributes.width = -1;
                                                                                }
                                                                                if (attributes != null) {
                                                                                    attributes.windowAnimations = 2131886384;
                                                                                }
                                                                                Window targetWindow = paymentDialog.j().getWindow();
                                                                                if (targetWindow != null) {
                                                                                    targetWindow.setAttributes(attributes);
                                                                                }
                                                                                // Making the dialog cancelable lets back press
                                                                                // dismiss it. After this, the close image and the
                                                                                // confirm button get ToastClickListener with modes 0
                                                                                // and 1, and a long press on the confirm button gets
                                                                                // PriceLongClickListener carrying the service id,
                                                                                // the result and the fragment's action listener.
                                                                                paymentDialog.j().setCancelable(true);
                                                                                ((ImageView) paymentDialog.h().closeButton).setOnClickListener(new ToastClickListener(paymentDialog, 0));
                                                                                ((Button) paymentDialog.h().confirmButton).setOnClickListener(new ToastClickListener(paymentDialog, 1));
                                                                                ((Button) paymentDialog.h().confirmButton).setOnLongClickListener(new PriceLongClickListener(paymentDialog, serviceId, paymentResult, serviceDetailsActionListener));
                                                                                // Only paidOnline equal to 1 picks the online-paid
                                                                                // message; any other value picks the cash-collection
                                                                                // message.
                                                                                if (paymentResult.paidOnline == 1) {
                                                                                    ((TextView) paymentDialog.h().messageText).setText("هزینه سرویس آنلاین پرداخت شد، لطفا وجه نقد دریافت نکنید.");
                                                                                } else {
                                                                                    ((TextView) paymentDialog.h().messageText).setText("هزینه سرویس را نقدی از مشتری دریافت کنید.");
                                                                                }
                                                                                // Each amount from the result, here the total and in
                                                                                // the following lines the service price, discount,
                                                                                // tip, commission and payable, goes through
                                                                                // String.valueOf, then groupDigits, then
                                                                                // localizeDigits. For example, a totalPrice of
                                                                                // 125000 becomes the text 125000 before grouping and
                                                                                // localization.
                                                                                TextView totalText = (TextView) paymentDialog.h().totalText;
                                                                                String totalValue = String.valueOf(paymentResult.totalPrice);
                                                                                totalText.setText(DbUtils.localizeDigits(DbUtils.groupDigits(totalValue)));
                                                                                ((TextView) paymentDialog.h().serviceText).setText(DbUtils.localizeDigits(DbUtils.groupDigits(String.valueOf(paymentResult.servicePrice))));
                                                                                ((TextView) paymentDialog.h().discountText).setText(DbUtils.localizeDigits(DbUtils.groupDigits(String.valueOf(discount))));
                                                                                ((TextView) paymentDialog.h().tipText).setText(DbUtils.localizeDigits(DbUtils.groupDigits(String.valueOf(paymentResult.tip))));
                                                                                ((TextView) paymentDialog.h().commissionText).setText(DbUtils.localizeDigits(DbUtils.groupDigits(String.valueOf(paymentResult.commission))));
                                                                                ((TextView) paymentDialog.h().payableText).setText(DbUtils.localizeDigits(DbUtils.groupDigits(String.valueOf(paymentResult.payable))));
                                                                                // A discount of exactly 0 hides both discount rows;
                                                                                // any non-zero discount, negative included, shows
                                                                                // them.
                                                                                if (discount == 0) {
                                                                                    ((LinearLayout) paymentDialog.h().discountLayout).setVisibility(View.GONE);
                                                                                    ((LinearLayout) paymentDialog.h().discountRowLayout).setVisibility(View.GONE);
                                                                                } else {
                                                                                    ((LinearLayout) paymentDialog.h().discountLayout).setVisibility(View.VISIBLE);
                                                                                    ((LinearLayout) paymentDialog.h().discountRowLayout).setVisibility(View.VISIBLE);
                                                                                }
                                                                                // The dialog is shown only after its content, window
                                                                                // attributes, listeners and texts are all set, and
                                                                                // the branch returns here; leaving the lookup
                                                                                // nesting any other way means a view was missing.
                                                                                paymentDialog.j().show();
                                                                                return unit;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // getResourceName turns the last attempted id into its full resource name for
                    // the message, so the exception names the missing view rather than a bare
                    // number.
                    throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
                }
                // Reached only for a null PaymentResult.
                return unit;
            default:
                // The argument is cast to Boolean and unboxed, so a null argument throws a
                // NullPointerException and a non-Boolean one a ClassCastException. A value of
                // false does nothing and returns Unit.
                if (((Boolean) obj).booleanValue()) {
                    serviceDetailsFragment.onConfirmed();
                }
                return unit;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw rethrow(e), which
        // marks that path as ending.
        throw (T) thrown;
    }
}
