/*
 * Handles button clicks on the document upload screen, with one behaviour per kind fixed at
 * construction. Kind 0 shows a confirmation dialog whose first button runs DeferredTask kind 1.
 * Kind 1 shows the discard dialog. Kind 2 validates the vehicle form and either writes the error
 * message into view-model state or submits, asking for confirmation first outside edit mode. Kind
 * 3 reloads, and any other kind launches one of three coroutines in the view model scope, chosen
 * by edit mode and by whether a submitted vehicle request exists.
 */
package app.document;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.model.AddVehicleRequest;
import app.service.ui.ButtonModel;
import app.service.ui.GeneralDialog;
import app.vehicle.AddVehicleWizardUiState;
import app.vehicle.VehicleFormUiState;
import app.di.VehicleDocumentApi;
import app.vehicle.FormValidation;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.checks.NullChecks;
import app.coroutines.CoroutineLauncher;
import kotlin.NoWhenBranchMatchedException;
import app.vehicle.FormError;
import app.vehicle.FormValid;

import io.sentry.E1;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final DocumentUploadFragment fragment;

    public ClickHandler(DocumentUploadFragment fragment,int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 -> {
                // The first button runs DeferredTask kind 1, which invokes onDone if it is set and
                // then dismisses the fragment. The second button gets a new E1 action.
                GeneralDialog dialogModel = new GeneralDialog();
                DocumentUploadFragment documentUploadFragment = this.fragment;
                String msg = documentUploadFragment.getString(2131820726);
                NullChecks.checkNotNullExpressionValue("getString(...)", msg);
                dialogModel.message = msg;
                String text = documentUploadFragment.getString(2131821073);
                NullChecks.checkNotNullExpressionValue("getString(...)", text);
                DeferredTask furtherAction = new DeferredTask(this.fragment, 1);
                dialogModel.firstButton = new ButtonModel(furtherAction, text);
                String text2 = documentUploadFragment.getString(2131820939);
                NullChecks.checkNotNullExpressionValue("getString(...)", text2);
                E1 furtherAction2 = new E1();
                dialogModel.secondButton = new ButtonModel(furtherAction2, text2);
                dialogModel.show2();
            }
            case 1 -> this.fragment.showDiscardDialog();
            case 2 -> {
                DocumentUploadFragment doc = this.fragment;
                RideEditViewModel vm = doc.getViewModel();
                VehicleDocumentApi api = vm.api;
                VehicleFormUiState formState = ((AddVehicleWizardUiState) vm.state.getValue()).vehicleForm;
                // getClass() here only forces a null check on api, because validateForm is called
                // statically and not through the instance.
                api.getClass();
                // Validation runs on the form snapshot read just above from vm.state, so edits
                // made after this read are not checked.
                FormValidation result = VehicleDocumentApi.validateForm(formState);
                if (result instanceof FormError) {
                    RideEditViewModel vm2 = this.fragment.getViewModel();
                    String message = ((FormError) result).message;
                    MutableStateFlow stateFlow = vm2.state;
                    Object value2;
                    // Retry loop: read the current state, build a copy that carries the error
                    // message, and write it only if no other writer changed the state in between.
                    // If compareAndSet fails, the loop repeats with the newer value.
                    do {
                        value2 = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value2, AddVehicleWizardUiState.copy((AddVehicleWizardUiState) value2, null, false, null, null, false, null, message, null, null, false, false, false, null, 32703)));
                } else {
                    // Validation yields only FormError or FormValid; any other result throws.
                    if (!result.equals(FormValid.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Outside edit mode and with nothing submitting, the user confirms first and
                    // DeferredTask kind 2 submits; otherwise submit runs directly.
                    if (!((AddVehicleWizardUiState) doc.getViewModel().uiHolder.flow.getValue()).isEditMode && !((AddVehicleWizardUiState) doc.getViewModel().uiHolder.flow.getValue()).isSubmitting) {
                        GeneralDialog dialogModel2 = new GeneralDialog();
                        String msg2 = doc.getString(2131820728);
                        NullChecks.checkNotNullExpressionValue("getString(...)", msg2);
                        dialogModel2.message = msg2;
                        String text3 = doc.getString(2131821073);
                        NullChecks.checkNotNullExpressionValue("getString(...)", text3);
                        DeferredTask furtherAction3 = new DeferredTask(doc, 2);
                        dialogModel2.firstButton = new ButtonModel(furtherAction3, text3);
                        String text4 = doc.getString(2131820939);
                        NullChecks.checkNotNullExpressionValue("getString(...)", text4);
                        E1 furtherAction4 = new E1();
                        dialogModel2.secondButton = new ButtonModel(furtherAction4, text4);
                        dialogModel2.show2();
                    } else {
                        // This path is taken in edit mode or while a submit is already flagged,
                        // and it calls submit without showing a dialog.
                        doc.getViewModel().submit();
                    }
                }
            }
            case 3 -> this.fragment.getViewModel().reload();
            default -> {
                RideEditViewModel vm3 = this.fragment.getViewModel();
                MutableStateFlow stateFlow2 = vm3.state;
                // Three outcomes: outside edit mode RegisterPromptEmitter is launched; in edit
                // mode with no submitted request NoRequestEmitter is launched; otherwise the
                // submitted request is passed to ResultEmitter.
                if (!((AddVehicleWizardUiState) stateFlow2.getValue()).isEditMode) {
                    // The coroutine runs in the view model scope, so it is cancelled when the view
                    // model is cleared.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm3), null, null, new RegisterPromptEmitter(vm3, null), 3);
                } else {
                    AddVehicleRequest riderId = ((AddVehicleWizardUiState) stateFlow2.getValue()).submittedVehicleRequest;
                    if (riderId == null) {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm3), null, null, new NoRequestEmitter(vm3, null), 3);
                    } else {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm3), null, null, new ResultEmitter(vm3, riderId, null), 3);
                    }
                }
            }
        }
    }
}
