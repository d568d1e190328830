/*
 * Models one immutable snapshot of the add-vehicle wizard: current step, document list, form
 * state, submit and error values, edit flags and active-status flags. The short constructor builds
 * the starting state and copy derives a new snapshot, both choosing per field, through bit flags
 * in mask, between an argument and a default or previous value. areDocumentsSettled reads the
 * upload state of each document, and equals, hashCode and toString cover all fifteen fields.
 */
package app.vehicle;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import app.model.AddVehicleRequest;
import base.DbUtils;
import app.checks.NullChecks;

public final class AddVehicleWizardUiState {
    public final VehicleStep currentStep;
    public final boolean isLoadingDocuments;
    /**
     * Holds FormField items; areDocumentsSettled casts every element to FormField.
     */
    public final List documents;
    public final VehicleFormUiState vehicleForm;
    public final boolean isSubmitting;
    public final String errorMessage;
    public final String vehicleFormError;
    public final AddVehicleRequest submittedVehicleRequest;
    public final Integer vehicleRequestId;
    public final boolean isEditMode;
    public final boolean isEditVehicle;
    public final boolean vehicleIsActive;
    public final boolean vehiclePendingSetActive;
    public final boolean isRequestingActiveChange;
    public final Integer pendingPickTitleId;

    /**
     * Only currentStep is checked here, yet hashCode also dereferences documents and vehicleForm,
     * so callers must pass them non-null.
     */
    public AddVehicleWizardUiState(
            VehicleStep currentStep,
            boolean isLoadingDocuments,
            List documents,
            VehicleFormUiState vehicleForm,
            boolean isSubmitting,
            String errorMessage,
            String vehicleFormError,
            AddVehicleRequest submittedVehicleRequest,
            Integer vehicleRequestId,
            boolean isEditMode,
            boolean isEditVehicle,
            boolean vehicleIsActive,
            boolean vehiclePendingSetActive,
            boolean isRequestingActiveChange,
            Integer pendingPickTitleId) {
        NullChecks.checkNotNullParameter("currentStep", currentStep);
        this.currentStep = currentStep;
        this.isLoadingDocuments = isLoadingDocuments;
        this.documents = documents;
        this.vehicleForm = vehicleForm;
        this.isSubmitting = isSubmitting;
        this.errorMessage = errorMessage;
        this.vehicleFormError = vehicleFormError;
        this.submittedVehicleRequest = submittedVehicleRequest;
        this.vehicleRequestId = vehicleRequestId;
        this.isEditMode = isEditMode;
        this.isEditVehicle = isEditVehicle;
        this.vehicleIsActive = vehicleIsActive;
        this.vehiclePendingSetActive = vehiclePendingSetActive;
        this.isRequestingActiveChange = isRequestingActiveChange;
        this.pendingPickTitleId = pendingPickTitleId;
    }

    /**
     * Builds the initial state: documents loading, an empty list, a blank form, and no error or
     * submission. Bit 1 replaces currentStep with VEHICLE_INFO, bits 512 and 1024 turn isEditMode
     * and isEditVehicle from true to false, and bits 2048 and 4096 force the two active flags to
     * false; e.g. mask 513 gives step VEHICLE_INFO, isEditMode false, isEditVehicle true.
     */
    public AddVehicleWizardUiState(VehicleStep currentStep, Integer vehicleRequestId, boolean vehicleIsActive, boolean vehiclePendingSetActive, int mask) {
        this((mask & 1) != 0 ? VehicleStep.VEHICLE_INFO : currentStep, true, EmptyList.INSTANCE, new VehicleFormUiState(
                        null,
                        "",
                        null,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        false,
                        EmptyList.INSTANCE,
                        EmptyList.INSTANCE,
                        EmptyList.INSTANCE,
                        false,
                        false),
                false,
                null,
                null,
                null,
                vehicleRequestId,
                (mask & 512) == 0,
                (mask & 1024) == 0,
                (mask & 2048) != 0 ? false : vehicleIsActive,
                ((mask & 4096) != 0) ? false : vehiclePendingSetActive,
                false,
                null);
    }

    /**
     * Each mask bit, from 1 for currentStep up to 16384 for pendingPickTitleId in field order,
     * keeps the old state's value instead of the argument; a cleared bit takes the argument. For
     * example mask 32766 sets every bit but 1, so only currentStep changes.
     */
    public static AddVehicleWizardUiState copy(
            AddVehicleWizardUiState addVehicleWizardUiState,
            VehicleStep currentStep,
            boolean isLoadingDocuments,
            ArrayList documents,
            VehicleFormUiState vehicleForm,
            boolean isSubmitting,
            String errorMessage,
            String vehicleFormError,
            AddVehicleRequest submittedVehicleRequest,
            Integer vehicleRequestId,
            boolean vehicleIsActive,
            boolean vehiclePendingSetActive,
            boolean isRequestingActiveChange,
            Integer pendingPickTitleId,
            int mask) {

        VehicleStep resolvedStep = (mask & 1) != 0 ? addVehicleWizardUiState.currentStep : currentStep;
        boolean resolvedLoading = (mask & 2) != 0 ? addVehicleWizardUiState.isLoadingDocuments : isLoadingDocuments;
        List resolvedDocuments = (mask & 4) != 0 ? addVehicleWizardUiState.documents : documents;
        VehicleFormUiState resolvedForm = (mask & 8) != 0 ? addVehicleWizardUiState.vehicleForm : vehicleForm;
        boolean resolvedSubmitting = (mask & 16) != 0 ? addVehicleWizardUiState.isSubmitting : isSubmitting;
        String resolvedError = (mask & 32) != 0 ? addVehicleWizardUiState.errorMessage : errorMessage;
        String resolvedFormError = (mask & 64) != 0 ? addVehicleWizardUiState.vehicleFormError : vehicleFormError;
        AddVehicleRequest resolvedRequest = (mask & 128) != 0 ? addVehicleWizardUiState.submittedVehicleRequest : submittedVehicleRequest;
        Integer resolvedRequestId = (mask & 256) != 0 ? addVehicleWizardUiState.vehicleRequestId : vehicleRequestId;
        // These two fields have no argument: a cleared bit 512 or 1024 sets them to true instead
        // of copying the old value.
        boolean resolvedIsEditMode = (mask & 512) != 0 ? addVehicleWizardUiState.isEditMode : true;
        boolean resolvedIsEditVehicle = (mask & 1024) != 0 ? addVehicleWizardUiState.isEditVehicle : true;
        boolean resolvedVehicleIsActive = (mask & 2048) != 0 ? addVehicleWizardUiState.vehicleIsActive : vehicleIsActive;
        boolean resolvedVehiclePendingSetActive = (mask & 4096) != 0 ? addVehicleWizardUiState.vehiclePendingSetActive : vehiclePendingSetActive;
        boolean resolvedIsRequestingActiveChange = (mask & 8192) != 0 ? addVehicleWizardUiState.isRequestingActiveChange : isRequestingActiveChange;
        Integer resolvedPendingPickTitleId = (mask & 16384) != 0 ? addVehicleWizardUiState.pendingPickTitleId : pendingPickTitleId;

        // The three required fields are checked after resolution, so a null argument is accepted
        // when its mask bit keeps the previous value.
        NullChecks.checkNotNullParameter("currentStep", resolvedStep);
        NullChecks.checkNotNullParameter("documents", resolvedDocuments);
        NullChecks.checkNotNullParameter("vehicleForm", resolvedForm);

        return new AddVehicleWizardUiState(
                resolvedStep,
                resolvedLoading,
                resolvedDocuments,
                resolvedForm,
                resolvedSubmitting,
                resolvedError,
                resolvedFormError,
                resolvedRequest,
                resolvedRequestId,
                resolvedIsEditMode,
                resolvedIsEditVehicle,
                resolvedVehicleIsActive,
                resolvedVehiclePendingSetActive,
                resolvedIsRequestingActiveChange,
                resolvedPendingPickTitleId
        );
    }

    /**
     * Returns false for an empty list, so a wizard with no documents is never settled; otherwise
     * returns true only if every item's uploadState is a SuccessState or an AlreadyUploaded,
     * stopping at the first other state such as Compressing.
     */
    public final boolean areDocumentsSettled() {
        List list = documents;
        if (list.isEmpty()) {
            return false;
        }
        if (list.isEmpty()) {
            return true;
        }
        for (Object item : list) {
            DbUtils dbUtils = ((FormField) item).uploadState;
            if (!(dbUtils instanceof SuccessState) && !(dbUtils instanceof AlreadyUploaded)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares every field, the step by reference and object fields through NullChecks.areEqual.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AddVehicleWizardUiState)) return false;
        AddVehicleWizardUiState that = (AddVehicleWizardUiState) other;
        if (this.currentStep != that.currentStep) return false;
        if (this.isLoadingDocuments != that.isLoadingDocuments) return false;
        if (!NullChecks.areEqual(this.documents, that.documents)) return false;
        if (!NullChecks.areEqual(this.vehicleForm, that.vehicleForm)) return false;
        if (this.isSubmitting != that.isSubmitting) return false;
        if (!NullChecks.areEqual(this.errorMessage, that.errorMessage)) return false;
        if (!NullChecks.areEqual(this.vehicleFormError, that.vehicleFormError)) return false;
        if (!NullChecks.areEqual(this.submittedVehicleRequest, that.submittedVehicleRequest)) return false;
        if (!NullChecks.areEqual(this.vehicleRequestId, that.vehicleRequestId)) return false;
        if (this.isEditMode != that.isEditMode) return false;
        if (this.isEditVehicle != that.isEditVehicle) return false;
        if (this.vehicleIsActive != that.vehicleIsActive) return false;
        if (this.vehiclePendingSetActive != that.vehiclePendingSetActive) return false;
        if (this.isRequestingActiveChange != that.isRequestingActiveChange) return false;
        return NullChecks.areEqual(this.pendingPickTitleId, that.pendingPickTitleId);
    }

    /**
     * Mixes fields in the same order as equals with multiplier 31, counting each boolean as 1231
     * or 1237 and each null optional field as 0.
     */
    public final int hashCode() {
        int result = currentStep.hashCode();
        result = 31 * (31 * result + (isLoadingDocuments ? 1231 : 1237));
        result = 31 * (result + documents.hashCode());
        result = 31 * (31 * (result + vehicleForm.hashCode()) + (isSubmitting ? 1231 : 1237));

        String errorMsg = errorMessage;
        result = 31 * (result + (errorMsg == null ? 0 : errorMsg.hashCode()));

        String formError = vehicleFormError;
        result = 31 * (result + (formError == null ? 0 : formError.hashCode()));

        AddVehicleRequest submittedReq = submittedVehicleRequest;
        result = 31 * (result + (submittedReq == null ? 0 : submittedReq.hashCode()));

        Integer reqId = vehicleRequestId;
        result = 31 * (31 * (31 * (31 * (31 * (31 * (result + (reqId == null ? 0 : reqId.hashCode())) + (isEditMode ? 1231 : 1237)) + (isEditVehicle ? 1231 : 1237)) + (vehicleIsActive ? 1231 : 1237)) + (vehiclePendingSetActive ? 1231 : 1237)) + (isRequestingActiveChange ? 1231 : 1237));

        Integer pickTitle = pendingPickTitleId;
        return result + (pickTitle != null ? pickTitle.hashCode() : 0);
    }

    public final String toString() {
        return "AddVehicleWizardUiState(currentStep=" + currentStep + ", isLoadingDocuments=" + isLoadingDocuments + ", documents=" + documents + ", vehicleForm=" + vehicleForm + ", isSubmitting=" + isSubmitting + ", errorMessage=" + errorMessage + ", vehicleFormError=" + vehicleFormError + ", submittedVehicleRequest=" + submittedVehicleRequest + ", vehicleRequestId=" + vehicleRequestId + ", isEditMode=" + isEditMode + ", isEditVehicle=" + isEditVehicle + ", vehicleIsActive=" + vehicleIsActive + ", vehiclePendingSetActive=" + vehiclePendingSetActive + ", isRequestingActiveChange=" + isRequestingActiveChange + ", pendingPickTitleId=" + pendingPickTitleId + ")";
    }
}
