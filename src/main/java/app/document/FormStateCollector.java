/*
 * Turns values collected from the fragment's flows into UI work. The kind set at construction
 * picks the branch in emit. Kind 0 renders AddVehicleWizardUiState into the fragment's view
 * binding. For that it uses fields on DocumentUploadFragment (uploadState, documents, nationalId,
 * phoneNumber, documentType, isVerified, isRequired, isExpired, hasChanged) as a record of what
 * was last applied, and many views are written only when the incoming value differs from that
 * record. The other kinds end the flow through onDone and finishUpload, or show a one-button
 * GeneralDialog, with BusyState.disable called first in kinds 3 and above.
 */
package app.document;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.model.AddVehicleRequest;
import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;
import app.util.BusyState;
import app.vehicle.VehicleFormUiState;
import app.vehicle.VehicleStep;
import app.vehicle.AddVehicleWizardUiState;

import binding.NearbyBinding;
import binding.ReplayOverlayHolder;
import app.checks.NullChecks;
import kotlin.NoWhenBranchMatchedException;
import lists.FragmentVehicleListBinding;
import kotlin.Unit;

import com.google.android.material.switchmaterial.SwitchMaterial;

import io.sentry.E1;

import ir.cybevik.taxi.custom_view.CustomLottieView;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow collector for DocumentUploadFragment; kind picks what each emitted value means: 0 renders
 * AddVehicleWizardUiState, 1 and 3 finish the flow, 2 and any other value show an error dialog.
 */
public final class FormStateCollector implements FlowCollector {
    /**
     * Fixed for the life of the instance; emit reads it to decide how the emitted value is cast
     * and handled.
     */
    public final int kind;
    public final DocumentUploadFragment fragment;

    public FormStateCollector(DocumentUploadFragment documentUploadFragment, int i) {
        this.kind = i;
        this.fragment = documentUploadFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every branch returns Unit.INSTANCE at once and never suspends, so the continuation is
        // never used.
        switch (this.kind) {
            case 0: {
                // This branch re-renders the whole wizard state. The fragment fields it reads and
                // then writes act as the last-applied cache, so an emission that repeats earlier
                // values leaves most views untouched.
                AddVehicleWizardUiState state = (AddVehicleWizardUiState) obj;
                DocumentUploadFragment documentUploadFragment = this.fragment;
                NearbyBinding nearbyBinding = documentUploadFragment.binding;
                // Every read of the binding in this branch is passed through
                // NullChecks.checkNotNull, so collection expects the fragment's view binding to be
                // set.
                NullChecks.checkNotNull(nearbyBinding);
                TextView textView = nearbyBinding.stepLabel;
                VehicleStep step = state.currentStep;
                boolean saving = state.isSubmitting;
                boolean locked = state.isEditVehicle;
                int ordinal = step.ordinal();
                String stepText;
                // Only ordinals 0 and 1 are handled, picking the first or second label text. Any
                // other ordinal throws NoWhenBranchMatchedException, so a new VehicleStep constant
                // also needs a branch here and in the pager mapping below.
                if (ordinal == 0) {
                    stepText = "مرحله ۱ از ۲";
                } else {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    stepText = "مرحله ۲ از ۲";
                }
                textView.setText(stepText);
                NearbyBinding nearbyBinding2 = documentUploadFragment.binding;
                NullChecks.checkNotNull(nearbyBinding2);
                // Label priority is isEditVehicle first, then isEditMode, then the step:
                // VEHICLE_INFO versus any other step. Each case has its own string resource.
                nearbyBinding2.actionLabel.setText(locked ? documentUploadFragment.getString(2131820762) : state.isEditMode ? documentUploadFragment.getString(2131820763) : step == VehicleStep.VEHICLE_INFO ? documentUploadFragment.getString(2131821065) : documentUploadFragment.getString(2131821053));
                // The pager changes only when the step differs from uploadState, the step last
                // shown. Re-emitting the same step leaves the displayed child alone.
                if (documentUploadFragment.uploadState != step) {
                    NearbyBinding nearbyBinding3 = documentUploadFragment.binding;
                    NullChecks.checkNotNull(nearbyBinding3);
                    ViewAnimator viewAnimator = nearbyBinding3.stepPager;
                    int ordinal2 = step.ordinal();
                    int childIndex;
                    // The step ordinal is used directly as the stepPager child index, so the
                    // ViewAnimator's children must stay in VehicleStep order.
                    if (ordinal2 == 0) {
                        childIndex = 0;
                    } else {
                        if (ordinal2 != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        childIndex = 1;
                    }
                    viewAnimator.setDisplayedChild(childIndex);
                    documentUploadFragment.uploadState = step;
                }
                NearbyBinding nearbyBinding4 = documentUploadFragment.binding;
                NullChecks.checkNotNull(nearbyBinding4);
                // 0 and 8 are View.VISIBLE and View.GONE, so the documents container shows only on
                // the DOCUMENTS step.
                nearbyBinding4.documentsContainer.setVisibility(step == VehicleStep.DOCUMENTS ? 0 : 8);
                NearbyBinding nearbyBinding5 = documentUploadFragment.binding;
                NullChecks.checkNotNull(nearbyBinding5);
                ((Button) nearbyBinding5.submitButton).setEnabled(state.areDocumentsSettled() && !saving);
                // The list block runs only on DOCUMENTS. While documents load, the animation plays
                // and the list is hidden; otherwise the animation stops and the list is shown.
                if (step == VehicleStep.DOCUMENTS) {
                    boolean documentsLoading = state.isLoadingDocuments;
                    List documents = state.documents;
                    if (documentsLoading) {
                        NearbyBinding nearbyBinding6 = documentUploadFragment.binding;
                        NullChecks.checkNotNull(nearbyBinding6);
                        ((CustomLottieView) ((FragmentVehicleListBinding) nearbyBinding6.documentsList).lottieView).playAnimation();
                        NearbyBinding nearbyBinding7 = documentUploadFragment.binding;
                        NullChecks.checkNotNull(nearbyBinding7);
                        ((RecyclerView) ((FragmentVehicleListBinding) nearbyBinding7.documentsList).recyclerView).setVisibility(View.GONE);
                    } else {
                        NearbyBinding nearbyBinding8 = documentUploadFragment.binding;
                        NullChecks.checkNotNull(nearbyBinding8);
                        ((CustomLottieView) ((FragmentVehicleListBinding) nearbyBinding8.documentsList).lottieView).stopAnimation();
                        NearbyBinding nearbyBinding9 = documentUploadFragment.binding;
                        NullChecks.checkNotNull(nearbyBinding9);
                        ((RecyclerView) ((FragmentVehicleListBinding) nearbyBinding9.documentsList).recyclerView).setVisibility(View.VISIBLE);
                        // The list is submitted only when it differs from the copy cached in the
                        // fragment's documents field. The adapter must exist by the first
                        // non-loading DOCUMENTS emission, or throwUninitialized is reached.
                        if (!NullChecks.areEqual(documentUploadFragment.documents, documents)) {
                            ListAdapter adapter = documentUploadFragment.documentAdapter;
                            if (adapter == null) {
                                NullChecks.throwUninitialized("documentAdapter");
                                throw null;
                            }
                            adapter.submitList(documents);
                            documentUploadFragment.documents = documents;
                        }
                    }
                    // A non-null errorMessage is shown in the list's emptyText view and null hides
                    // it. This check runs whether or not documents are still loading.
                    String documentsError = state.errorMessage;
                    if (documentsError != null) {
                        NearbyBinding nearbyBinding10 = documentUploadFragment.binding;
                        NullChecks.checkNotNull(nearbyBinding10);
                        ((TextView) ((FragmentVehicleListBinding) nearbyBinding10.documentsList).emptyText).setVisibility(View.VISIBLE);
                        NearbyBinding nearbyBinding11 = documentUploadFragment.binding;
                        NullChecks.checkNotNull(nearbyBinding11);
                        ((TextView) ((FragmentVehicleListBinding) nearbyBinding11.documentsList).emptyText).setText(documentsError);
                    } else {
                        NearbyBinding nearbyBinding12 = documentUploadFragment.binding;
                        NullChecks.checkNotNull(nearbyBinding12);
                        ((TextView) ((FragmentVehicleListBinding) nearbyBinding12.documentsList).emptyText).setVisibility(View.GONE);
                    }
                }
                // The form block runs only on the VEHICLE_INFO step.
                if (step == VehicleStep.VEHICLE_INFO) {
                    VehicleFormUiState form = state.vehicleForm;
                    NearbyBinding nearbyBinding13 = documentUploadFragment.binding;
                    NullChecks.checkNotNull(nearbyBinding13);
                    ReplayOverlayHolder replayOverlayHolder = (ReplayOverlayHolder) nearbyBinding13.formHolder;
                    Button button = (Button) replayOverlayHolder.nextButton;
                    EditText ownerNationalCodeField = (EditText) replayOverlayHolder.ownerNationalCodeField;
                    EditText ownerNameField = (EditText) replayOverlayHolder.ownerNameField;
                    TextView errorText = (TextView) replayOverlayHolder.errorText;
                    AutoCompleteTextView carClassField = (AutoCompleteTextView) replayOverlayHolder.carClassField;
                    List carClassOptions = form.carClassOptions;
                    String carBrandName = form.carBrandName;
                    String carClassName = form.carClassName;
                    boolean driverOwner = form.isDriverOwner;
                    // Both dropdowns are rebound on every VEHICLE_INFO emission with the current
                    // option lists. The class dropdown gets helper kinds 0 and 1, the brand
                    // dropdown kinds 1 and 3.
                    documentUploadFragment.bindDropdown(carClassField, carClassOptions, new ValueProvider(documentUploadFragment, 0), new RideStateObserver(documentUploadFragment, 1));
                    AutoCompleteTextView carBrandField = (AutoCompleteTextView) replayOverlayHolder.carBrandField;
                    List carBrandOptions = form.carBrandOptions;
                    documentUploadFragment.bindDropdown(carBrandField, carBrandOptions, new ValueProvider(documentUploadFragment, 1), new RideStateObserver(documentUploadFragment, 3));
                    Integer carClassId = form.carClassId;
                    // Brand is enabled only once a class id is set and brand options exist. For
                    // example, carClassId 4 with three brands gives true, while a null id or an
                    // empty list gives false. setEnabled runs only when the state flips.
                    boolean brandEnabled = carClassId != null && !carBrandOptions.isEmpty();
                    if (carBrandField.isEnabled() != brandEnabled) {
                        carBrandField.setEnabled(brandEnabled);
                    }
                    // nationalId holds the class name last written to the class dropdown, and
                    // phoneNumber does the same for the brand name. The dropdown text is rewritten
                    // only when the name changes.
                    if (!NullChecks.areEqual(documentUploadFragment.nationalId, carClassName)) {
                        DocumentUploadFragment.setDropdownText(carClassField, carClassName);
                        documentUploadFragment.nationalId = carClassName;
                    }
                    if (!NullChecks.areEqual(documentUploadFragment.phoneNumber, carBrandName)) {
                        DocumentUploadFragment.setDropdownText(carBrandField, carBrandName);
                        documentUploadFragment.phoneNumber = carBrandName;
                    }
                    // documentType caches the last carClassId. When it changes to a non-null id,
                    // the plate layout is re-picked. The cache is updated even when the id becomes
                    // null, and in that case the layouts keep their previous visibility.
                    if (!NullChecks.areEqual(documentUploadFragment.documentType, carClassId)) {
                        if (carClassId != null) {
                            int intValue = carClassId.intValue();
                            NearbyBinding nearbyBinding14 = documentUploadFragment.binding;
                            NullChecks.checkNotNull(nearbyBinding14);
                            ReplayOverlayHolder replayOverlayHolder2 = (ReplayOverlayHolder) nearbyBinding14.formHolder;
                            View vinField = (EditText) replayOverlayHolder2.vinField;
                            View iranPlateLayout = (LinearLayout) replayOverlayHolder2.iranPlateLayout;
                            View motorPlateLayout = (LinearLayout) replayOverlayHolder2.motorPlateLayout;
                            // Class id 2 shows the motor plate layout and hides the Iran plate
                            // layout and the VIN field. Every other id does the reverse.
                            if (intValue == 2) {
                                motorPlateLayout.setVisibility(View.VISIBLE);
                                iranPlateLayout.setVisibility(View.GONE);
                                vinField.setVisibility(View.GONE);
                            } else {
                                motorPlateLayout.setVisibility(View.GONE);
                                iranPlateLayout.setVisibility(View.VISIBLE);
                                vinField.setVisibility(View.VISIBLE);
                            }
                        }
                        documentUploadFragment.documentType = carClassId;
                    }
                    // vehicleFormError drives the form error line: non-null shows it with that
                    // message, null hides it.
                    String formError = state.vehicleFormError;
                    if (formError != null) {
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(formError);
                    } else {
                        errorText.setVisibility(View.GONE);
                    }
                    // Each text field is passed to setTextIfChanged with its matching form value
                    // on every VEHICLE_INFO emission, including the owner fields taken from the
                    // holder above.
                    DocumentUploadFragment.setTextIfChanged((EditText) replayOverlayHolder.colorField, form.color);
                    DocumentUploadFragment.setTextIfChanged((EditText) replayOverlayHolder.productionYearField, form.productionYear);
                    DocumentUploadFragment.setTextIfChanged((EditText) replayOverlayHolder.vinField, form.vin);
                    DocumentUploadFragment.setTextIfChanged((EditText) replayOverlayHolder.plaqueIranField, form.plaqueIran);
                    DocumentUploadFragment.setTextIfChanged((EditText) replayOverlayHolder.plaqueThreeField, form.plaqueThree);
                    DocumentUploadFragment.setTextIfChanged((EditText) replayOverlayHolder.plaqueLetterField, form.plaqueLetter);
                    DocumentUploadFragment.setTextIfChanged((EditText) replayOverlayHolder.plaqueTwoField, form.plaqueTwo);
                    DocumentUploadFragment.setTextIfChanged((EditText) replayOverlayHolder.motorPlaqueThreeField, form.motorPlaqueThree);
                    DocumentUploadFragment.setTextIfChanged((EditText) replayOverlayHolder.motorPlaqueFiveField, form.motorPlaqueFive);
                    DocumentUploadFragment.setTextIfChanged(ownerNameField, form.ownerName);
                    DocumentUploadFragment.setTextIfChanged(ownerNationalCodeField, form.ownerNationalCode);
                    // isVerified caches the driverOwner value last applied to the checkbox.
                    if (!NullChecks.areEqual(documentUploadFragment.isVerified, driverOwner)) {
                        NearbyBinding nearbyBinding15 = documentUploadFragment.binding;
                        NullChecks.checkNotNull(nearbyBinding15);
                        CompoundButton checkBox = (CheckBox) ((ReplayOverlayHolder) nearbyBinding15.formHolder).driverOwnerCheckBox;
                        if (!NullChecks.areEqual(documentUploadFragment.isVerified, driverOwner)) {
                            // The listener is detached so the programmatic setChecked does not
                            // reach it. A new CheckedChangeHandler of kind 3 is attached
                            // afterwards.
                            checkBox.setOnCheckedChangeListener(null);
                            checkBox.setChecked(driverOwner);
                            checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(documentUploadFragment, 3));
                            documentUploadFragment.isVerified = driverOwner;
                        }
                    }
                    NearbyBinding nearbyBinding16 = documentUploadFragment.binding;
                    NullChecks.checkNotNull(nearbyBinding16);
                    // autoRenew, motorPlate and taxiPlate hold isRequestingActiveChange,
                    // vehiclePendingSetActive and vehicleIsActive. The switch is visible only when
                    // isEditVehicle is true.
                    SwitchMaterial switchMaterial = (SwitchMaterial) ((ReplayOverlayHolder) nearbyBinding16.formHolder).autoRenewSwitch;
                    boolean autoRenew = state.isRequestingActiveChange;
                    boolean motorPlate = state.vehiclePendingSetActive;
                    boolean taxiPlate = state.vehicleIsActive;
                    if (!locked) {
                        switchMaterial.setVisibility(View.GONE);
                    } else {
                        switchMaterial.setVisibility(View.VISIBLE);
                        // A pending activation picks the first resource, otherwise an active
                        // vehicle picks the second, otherwise the third. The text is set only when
                        // either flag differs from its cached copy in isRequired or isExpired.
                        int textRes = motorPlate ? 2131821060 : taxiPlate ? 2131821059 : 2131821058;
                        if (!NullChecks.areEqual(documentUploadFragment.isRequired, motorPlate) || !NullChecks.areEqual(documentUploadFragment.isExpired, taxiPlate)) {
                            switchMaterial.setText(textRes);
                        }
                        // The switch is disabled while an activation is pending or a change
                        // request is running. For example, pending false and requesting true gives
                        // disabled.
                        boolean switchEnabled = !motorPlate && !autoRenew;
                        if (switchMaterial.isEnabled() != switchEnabled) {
                            switchMaterial.setEnabled(switchEnabled);
                        }
                        // hasChanged holds the previous isRequestingActiveChange. So
                        // BusyState.enable runs only on a false-to-true change and
                        // BusyState.disable only on true-to-false; repeated equal values call
                        // neither.
                        if (autoRenew && !documentUploadFragment.hasChanged) {
                            BusyState.enable();
                        } else if (!autoRenew && documentUploadFragment.hasChanged) {
                            BusyState.disable();
                        }
                        documentUploadFragment.hasChanged = autoRenew;
                        // The switch uses the same detach, set and reattach order as the checkbox,
                        // with handler kind 2. isExpired is updated here and isRequired just
                        // after, both after the text check above has read the old values.
                        if (!NullChecks.areEqual(documentUploadFragment.isExpired, taxiPlate)) {
                            switchMaterial.setOnCheckedChangeListener(null);
                            switchMaterial.setChecked(taxiPlate);
                            switchMaterial.setOnCheckedChangeListener(new CheckedChangeHandler(documentUploadFragment, 2));
                            documentUploadFragment.isExpired = taxiPlate;
                        }
                        documentUploadFragment.isRequired = motorPlate;
                    }
                    // The owner name and national code fields are editable only when the driver is
                    // not the owner. They are set on every emission, unlike the cached views.
                    boolean ownerEditable = !driverOwner;
                    ownerNameField.setEnabled(ownerEditable);
                    ownerNationalCodeField.setEnabled(ownerEditable);
                    // The next button is disabled while dropdowns load or a submit runs, and its
                    // text switches to the saving string while isSubmitting is true.
                    button.setEnabled(!form.isLoadingDropdowns && !saving);
                    button.setText(saving ? documentUploadFragment.getString(2131821028) : documentUploadFragment.getString(2131820938));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 does not use the request value. It runs the fragment's onDone callback if
                // one is set, then finishUpload.
                AddVehicleRequest addVehicleRequest = (AddVehicleRequest) obj;
                DocumentUploadFragment documentUploadFragment = this.fragment;
                Function0 function0 = documentUploadFragment.onDone;
                if (function0 != null) {
                    function0.invoke();
                }
                documentUploadFragment.finishUpload();
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 shows the emitted message in a GeneralDialog with one button labelled
                // from a string resource. Unlike the default branch, it does not call
                // BusyState.disable.
                String message = (String) obj;
                GeneralDialog generalDialog = new GeneralDialog();
                generalDialog.setMessage(message);
                String string = this.fragment.getString(2131820945);
                generalDialog.firstButton = new ButtonModel(new E1(), string);
                generalDialog.show();
                return Unit.INSTANCE;
            }
            case 3: {
                // Kind 3 ignores the Unit value and matches kind 1, except that BusyState.disable
                // is called first.
                Unit unit = (Unit) obj;
                BusyState.disable();
                DocumentUploadFragment documentUploadFragment = this.fragment;
                Function0 function0 = documentUploadFragment.onDone;
                if (function0 != null) {
                    function0.invoke();
                }
                documentUploadFragment.finishUpload();
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind calls BusyState.disable and then shows the same dialog as kind 2.
                String message = (String) obj;
                BusyState.disable();
                GeneralDialog generalDialog = new GeneralDialog();
                generalDialog.setMessage(message);
                String string = this.fragment.getString(2131820945);
                generalDialog.firstButton = new ButtonModel(new E1(), string);
                generalDialog.show();
                return Unit.INSTANCE;
            }
        }
    }
}
