/*
 * Routes a two-argument result callback to one of eleven handlers picked by type, casting owner to
 * the object that handler updates. Most handlers take a success flag and a message, then update a
 * fragment's views, show a GeneralDialog, save preferences or start a coroutine. Type 7 instead
 * searches a character sequence for delimiters, and type 9 and the default take a result list.
 * Every branch except type 7 returns Unit.INSTANCE. The type and owner pairing is set at
 * construction, and a mismatched owner fails with ClassCastException at the cast inside invoke.
 */
package app.adapters;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.di.VehicleDocumentApi;
import app.availability.DynamicColorHelper;
import app.coroutines.CoroutineLauncher;
import app.viewbinding.BindingContent;
import app.databinding.CardBinding;
import app.databinding.ChargeLayoutBinding;
import databinding.DialogBinding;
import app.service.ui.ActionButtonModel;
import app.service.ui.AvailableServiceDialogFragment;
import app.service.ui.ButtonModel;
import app.service.ui.DiscountDialogFragment;
import app.service.ui.DismissAction;
import app.service.ui.DistanceComparator;
import app.service.ui.GeneralDialog;
import app.lottie.IbanForm;
import app.checks.NullChecks;
import kotlin.Pair;
import kotlin.Unit;
import app.ui.DetailAdapterHolder;
import app.ui.ShimmerListFragment;
import app.ui.helper.CrashLogger;
import app.model.WaitingServiceModel;
import app.nearby.ItemListRefresher;
import app.nearby.NearbyFragment;
import app.prefs.AppPreferences;
import app.util.BundleFactory;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import app.document.RideEditViewModel;
import app.document.UploadStatusUpdaterKt;
import kotlin.coroutines.Continuation;
import app.callback.AppSetupProvider;
import app.network.callback.ResponseRunnable;
import app.ui.base.CommonUtils;
import app.driver.info.VehicleListFragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.model.LatLng;

import io.sentry.E1;

import ir.cybevik.taxi.custom_view.CustomLottieView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

// One callback class for several owners; the type selects which owner and handling applies.
public final class ResultCallback implements Function2 {
    /**
     * Branch selector read by invoke: 0 to 9 pick their own case, and any other value, negative
     * ones included, falls to the default handler.
     */
    public final int type;
    /**
     * Receiver of the result; its runtime class must match the cast in the selected case, e.g. a
     * String IBAN for type 4 or a List of String delimiters for type 7.
     */
    public final Object owner;

    public ResultCallback(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * Argument meaning depends on type: usually a Boolean success flag and a String message; type
     * 6 gets two Strings, type 7 a CharSequence and Integer start, type 8 a WaitingServiceModel
     * and Integer position, type 9 and default a nullable ArrayList and a String. Unboxing a null
     * Boolean or Integer throws NullPointerException.
     */
    @Override
    public final Object invoke(Object first, Object second){
        int type = this.type;
        // index and ret serve only case 7: index is the scan position, ret the (position,
        // delimiter) match or null.
        int index = 0;
        Pair ret = null;
        switch (type) {
            case 0: {
                ItemViewHolder owner = (ItemViewHolder)this.owner;
                boolean flag = (Boolean)first;
                String message = (String)second;
                NullChecks.checkNotNullParameter("defence", message);
                // On failure nothing changes and the defence button stays as it was; on success
                // the trimmed text replaces the button.
                if (flag) {
                    CardBinding binding = owner.binding;
                    ((TextView) binding.defenceText).setText(StringsKt.trim(message).toString());
                    ((Button) binding.defenceButton).setVisibility(View.GONE);
                    ((LinearLayout) binding.defenceLayout).setVisibility(View.VISIBLE);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                AvailableServiceDialogFragment fragment = (AvailableServiceDialogFragment)this.owner;
                boolean flag = (Boolean)first;
                ArrayList list = (ArrayList)second;
                WeakReference dialogRef = AvailableServiceDialogFragment.dialogRef;
                // A detached fragment or null binding leaves no view to update, and a false flag
                // or null list leaves nothing to add, so all four must hold.
                if (fragment.isAdded() && fragment.binding != null && flag && list != null) {
                    LatLng location = VehicleDocumentApi.getPrefManager().getLastLocation();
                    // The comparator gets the fragment and the last saved location, and items
                    // reach addOrUpdateService in the order it produces.
                    for (WaitingServiceModel item : (List<WaitingServiceModel>)CollectionsKt.sortedWith(list, new DistanceComparator(fragment, location))) {
                        fragment.addOrUpdateService(android.support.v4.media.session.e_2.G(item));
                    }
                }

                return Unit.INSTANCE;
            }
            case 2: {
                DiscountDialogFragment discountDialogFragment = (DiscountDialogFragment)this.owner;
                boolean flag = (Boolean)first;
                String message = (String)second;
                NullChecks.checkNotNullParameter("message", message);
                // Both resets run before the flag is tested, so the flipper returns to child 0 and
                // the loading animation stops on success and failure alike.
                BindingContent binding = discountDialogFragment.binding;
                NullChecks.checkNotNull(binding);
                ((ViewFlipper) binding.viewFlipper).setDisplayedChild(0);
                binding = discountDialogFragment.binding;
                NullChecks.checkNotNull(binding);
                ((CustomLottieView) binding.loadingView).stopAnimation();
                if (flag) {
                    // Success shows the message with a first button running DismissAction for this
                    // fragment, then dismisses the discount dialog itself.
                    GeneralDialog dialog = new GeneralDialog();
                    dialog.message = message;
                    DismissAction dismiss = new DismissAction(discountDialogFragment, 1);
                    dialog.firstButton = new ButtonModel(dismiss, "\u0628\u0627\u0634\u0647");
                    dialog.show2();
                    discountDialogFragment.dismiss();
                } else if(CrashLogger.lengthOf(message) > 0) {
                    discountDialogFragment.repository.invoke(false);
                    GeneralDialog dialog = new GeneralDialog();
                    dialog.message = message;
                    E1 e1 = new E1();
                    dialog.secondButton = new ButtonModel(e1, "\u0628\u0627\u0634\u0647");
                    dialog.show2();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                RideEditViewModel viewModel = (RideEditViewModel) this.owner;
                boolean flag = (Boolean)first;
                String message = (String)second;
                NullChecks.checkNotNullParameter("message", message);
                // The handling is handed to UploadStatusUpdater in a coroutine started through
                // CoroutineLauncher on the view model's scope, with the flag, view model and
                // message captured by the lambda.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> UploadStatusUpdaterKt.UploadStatusUpdater(flag, viewModel, message, (Continuation) continuation), 3);
                return Unit.INSTANCE;
            }
            case 4: {
                // Here the owner is the submitted IBAN, held so it can be stored once the result
                // reports success.
                String iban = (String) this.owner;
                boolean flag = (Boolean)first;
                String message = (String)second;
                NullChecks.checkNotNullParameter("message", message);
                // The IBAN is stored only on success; both branches show the same message and
                // button text and differ only in the button slot used.
                if(flag) {
                    AppPreferences prefs = VehicleDocumentApi.getPrefManager();
                    NullChecks.checkNotNullParameter("IBAN", iban);
                    SharedPreferences.Editor editor = (SharedPreferences.Editor)prefs.editorOrFlow;
                    editor.putString("IBANNumber", iban);
                    // commit writes the edit synchronously before returning, unlike apply.
                    editor.commit();
                    GeneralDialog dialog = new GeneralDialog();
                    dialog.message = message;
                    String buttonText = VehicleDocumentApi.getCurrentActivity().getResources().getString(2131820945);
                    NullChecks.checkNotNullExpressionValue("getString(...)", buttonText);
                    E1 e1 = new E1();
                    dialog.firstButton = new ButtonModel(e1, buttonText);
                    dialog.show2();
                } else {
                    GeneralDialog dialog = new GeneralDialog();
                    dialog.message = message;
                    String buttonText = VehicleDocumentApi.getCurrentActivity().getResources().getString(2131820945);
                    NullChecks.checkNotNullExpressionValue("getString(...)", buttonText);
                    E1 e1 = new E1();
                    dialog.secondButton = new ButtonModel(e1, buttonText);
                    dialog.show2();
                }

                return Unit.INSTANCE;
            }
            case 5: {
                VehicleListFragment fragment = (VehicleListFragment) this.owner;
                boolean flag = (Boolean)first;
                String message = (String)second;
                NullChecks.checkNotNullParameter("message", message);
                // Loading is hidden before the flag is checked, so it disappears whatever the
                // outcome.
                BundleFactory.hideLoading();
                if(flag) {
                    // Success reloads the list instead of showing the message; failure shows a
                    // dialog only when the message has a non-whitespace character.
                    fragment.loadVehicles();
                } else if(!StringsKt.isBlank(message)) {
                    GeneralDialog dialog = new GeneralDialog();
                    dialog.message = message;
                    String buttonText = fragment.getString(2131820945);
                    NullChecks.checkNotNullExpressionValue("getString(...)", buttonText);
                    E1 e1 = new E1();
                    dialog.firstButton = new ButtonModel(e1, buttonText);
                    dialog.show2();
                }

                return Unit.INSTANCE;
            }
            case 6: {
                IbanForm button = (IbanForm) this.owner;
                String ibanNumber = (String)first;
                String unused = (String)second;
                NullChecks.checkNotNullParameter("IBANNumber", ibanNumber);
                // The second argument must be non-null but is otherwise ignored.
                NullChecks.checkNotNullParameter("<unused var>", unused);
                String trimmed = StringsKt.trim(ibanNumber).toString();
                // Both values are trimmed before comparing, so an entry differing from the saved
                // IBAN only by surrounding spaces, such as " abc " against "abc", shows no dialog
                // and does nothing.
                if (!NullChecks.areEqual(trimmed, StringsKt.trim(VehicleDocumentApi.getPrefManager().getIbanNumber()).toString())) {
                    GeneralDialog dialog = new GeneralDialog();
                    // The prompt text is fixed here, unlike the other cases, which show the
                    // message from the result.
                    dialog.message = "از ثبت شماره شبا اطمینان دارید؟";
                    String buttonText = VehicleDocumentApi.getCurrentActivity().getResources().getString(2131821073);
                    NullChecks.checkNotNullExpressionValue("getString(...)", buttonText);
                    // The confirm button carries the entered, untrimmed ibanNumber and the form in
                    // a ResponseRunnable; the second button is the cancel choice.
                    ResponseRunnable action = new ResponseRunnable(18, ibanNumber, button);
                    dialog.firstButton = new ButtonModel(action, buttonText);
                    String cancelText = VehicleDocumentApi.getCurrentActivity().getResources().getString(2131820939);
                    NullChecks.checkNotNullExpressionValue("getString(...)", cancelText);
                    E1 e1 = new E1();
                    dialog.secondButton = new ButtonModel(e1, cancelText);
                    dialog.show2();
                }

                return Unit.INSTANCE;
            }
            case 7: {
                // Finds the first delimiter occurring at or after startIndex; yields (position, delimiter length) or null.
                List delimiters = (List)this.owner;
                CharSequence sequence = (CharSequence)first;
                int startIndex = (Integer) second;
                NullChecks.checkNotNullParameter("$this$DelimitedRangesSequence", sequence);
                // A single delimiter uses a plain indexOf from startIndex; size is already known
                // to be 1, so only the last branch below runs.
                if (delimiters.size() == 1) {
                    int size = delimiters.size();
                    if(size == 0) {
                        throw new NoSuchElementException("List is empty.");
                    } else if(size != 1) {
                        throw new IllegalArgumentException("List has more than one element.");
                    } else {
                        String delimiter = (String)delimiters.get(0);
                        // indexOf returns -1 when the delimiter is absent, leaving ret null; ","
                        // in "a,b" from 0 gives (1, ",").
                        int foundAt = StringsKt.indexOf(sequence, delimiter, startIndex, false);
                        if(foundAt >= 0) {
                            Integer position = foundAt;
                            ret = new Pair(position, delimiter);
                        }
                    }
                } else {
                    Object ignored = IntRange.Companion.getEMPTY();
                    // A negative start is clamped to 0 because index begins at 0; a start past the
                    // end yields an empty range below.
                    if(startIndex >= 0) {
                        index = startIndex;
                    }

                    int length = sequence.length();
                    // IntRange is inclusive with step 1, so positions run from index up to length
                    // itself, one past the last character.
                    IntProgression progression = new IntRange(index, length);
                    int step = progression.getStep();
                    int last = progression.getLast();
                    // String and other CharSequence inputs run the same scan; the String branch
                    // only casts before regionMatches.
                    if(sequence instanceof String) {
                        // With step 1 the range is empty only when index exceeds last, e.g.
                        // startIndex 6 on a 5-character input, and null is returned.
                        if((step <= 0 || index > last) && (step >= 0 || last > index)) {
                            return ret;
                        } else {
                            while(true) {
                                // At each position delimiters are tried in list order with
                                // case-sensitive matching and the first that matches wins, so
                                // ["ab", "a"] on "xab" gives (1, "ab").
                                Iterator iterator = delimiters.iterator();
                                Object matched;
                                String delimiter;
                                String input;
                                do {
                                    if(!iterator.hasNext()) {
                                        matched = null;
                                        break;
                                    }

                                    matched = iterator.next();
                                    delimiter = (String)matched;
                                    input = (String)sequence;
                                } while (!StringsKt.regionMatches(delimiter, 0, input, index, delimiter.length(), false));

                                String match = (String)matched;
                                if (match != null) {
                                    Integer position = index;
                                    ret = new Pair(position, match);
                                    break;
                                }

                                // The scan stops after testing last, so a miss at every position
                                // leaves ret null.
                                if (index == last) {
                                    break;
                                }

                                index += step;
                            }
                        }
                    } else if((step <= 0 || index > last) && (step >= 0 || last > index)) {
                        return ret;
                    } else {
                        // Same scan as the String branch, matching against the CharSequence
                        // directly.
                        while (true) {
                            Iterator iterator = delimiters.iterator();
                            Object matched;
                            String delimiter;
                            do {
                                if(!iterator.hasNext()) {
                                    matched = null;
                                    break;
                                }

                                matched = iterator.next();
                                delimiter = (String)matched;
                            } while(!StringsKt.regionMatches(delimiter, 0, sequence, index, delimiter.length(), false));

                            String match = (String)matched;
                            if (match != null) {
                                Integer position = index;
                                ret = new Pair(position, match);
                                break;
                            }

                            if (index == last) {
                                break;
                            }

                            index += step;
                        }
                    }
                }

                // The matched delimiter is replaced by its length, so (3, ";") becomes (3, 1).
                if (ret != null) {
                    Object start = ret.getFirst();
                    Integer delimiterLength = ((String) ret.getSecond()).length();
                    return new Pair(start, delimiterLength);
                } else {
                    return ret;
                }
            }
            case 8: {
                NearbyFragment owner = (NearbyFragment)this.owner;
                WaitingServiceModel model = (WaitingServiceModel)first;
                int position = (Integer)second;
                NullChecks.checkNotNullParameter("model", model);
                // getString needs the fragment attached to a context, so nothing is shown once it
                // is detached.
                if (owner.isAdded()) {
                    String text = owner.getString(2131820589);
                    NullChecks.checkNotNullExpressionValue("getString(...)", text);
                    String string = owner.getString(2131821073);
                    NullChecks.checkNotNullExpressionValue("getString(...)", string);
                    // Confirming runs ItemListRefresher with the fragment, the model and the
                    // position passed in; the cancel button carries AppSetupProvider(3).
                    ItemListRefresher refresher = new ItemListRefresher(owner, model, position);
                    ActionButtonModel update = new ActionButtonModel(string, refresher);
                    String string2 = owner.getString(2131820939);
                    NullChecks.checkNotNullExpressionValue("getString(...)", string2);
                    AppSetupProvider cancelAction = new AppSetupProvider(3);
                    // The dialog is shown on the parent fragment manager under the tag
                    // confirm_accept.
                    DynamicColorHelper.createMessage(text, update, new ActionButtonModel(string2, cancelAction))
                            .show(owner.getParentFragmentManager(), "confirm_accept");
                }

                return Unit.INSTANCE;
            }
            case 9: {
                ShimmerListFragment fragment = (ShimmerListFragment)this.owner;
                ArrayList list = (ArrayList)first;
                String message = (String)second;
                NullChecks.checkNotNullParameter("s", message);
                // The binding is read again before each use rather than kept in a local.
                DialogBinding binding = fragment.binding;
                if (binding == null) {
                    // NullChecks.throwUninitialized throws for a missing binding, so the throw null after it is
                    // never reached.
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }

                ((ShimmerFrameLayout)binding.shimmerLayout).stopShimmer();
                binding = fragment.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }

                ((ViewFlipper)binding.viewFlipper).setDisplayedChild(1);
                // Child 1 shows first; a non-empty list stays there with a new ItemAdapter, an
                // empty list moves to child 2, and a null list moves to child 3 only when the
                // message is non-empty, otherwise staying on child 1.
                if (list != null) {
                    if(list.size() == 0) {
                        binding = fragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }

                        ((ViewFlipper)binding.viewFlipper).setDisplayedChild(2);
                    } else {
                        ItemAdapter adapter = new ItemAdapter(list, 7);
                        binding = fragment.binding;
                        if (binding == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }

                        ((RecyclerView)binding.recyclerView).setAdapter(adapter);
                    }
                } else if(message.length() > 0) {
                    binding = fragment.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }

                    ((ViewFlipper)binding.viewFlipper).setDisplayedChild(3);
                }

                return Unit.INSTANCE;
            }
            default: {
                DetailAdapterHolder owner = (DetailAdapterHolder)this.owner;
                ArrayList list = (ArrayList)first;
                // Any type not listed above lands here; the second argument must be non-null but
                // is otherwise ignored.
                NullChecks.checkNotNullParameter("<unused var>", (String)second);
                ChargeLayoutBinding binding = owner.binding;
                if (binding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                } else {
                    // The keyboard is hidden and the loading animation stopped before the list is
                    // inspected, whatever it holds.
                    CommonUtils.hideKeyboardFrom(binding.inputView);
                    binding = owner.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    } else {
                        ((CustomLottieView)binding.loadingView).stopAnimation();
                        // A null or empty list shows child 3; only a non-empty list reaches the
                        // else branch.
                        if (list == null || list.size() == 0) {
                            binding = owner.binding;
                            if (binding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }

                            ((ViewFlipper)binding.viewFlipper).setDisplayedChild(3);
                        } else {
                            // A non-empty result shows child 2 with a fresh adapter, whereas type
                            // 9 stays on child 1 for the same case.
                            binding = owner.binding;
                            if (binding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }

                            ((ViewFlipper)binding.viewFlipper).setDisplayedChild(2);
                            // The list is already known non-null in this branch.
                            NullChecks.checkNotNull(list);
                            ItemAdapter adapter = new ItemAdapter(list, 7);
                            binding = owner.binding;
                            if (binding == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }

                            ((RecyclerView)binding.recyclerView).setAdapter(adapter);
                        }

                        return Unit.INSTANCE;
                    }
                }
            }
        }
    }
}
