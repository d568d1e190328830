/*
 * Drives the two-step add/edit-vehicle sheet from one MutableStateFlow of AddVehicleWizardUiState,
 * exposed under several alias fields. One-off events go out on SharedFlows that have no replay.
 * Form edits funnel through send and document-row edits through dispatch, each an atomic
 * state.update, so their action lambdas should have no side effects. Server work runs in
 * viewModelScope: the catalog loads at construction, submit moves the wizard to the documents step
 * and then loads titles, and uploads are launched per row. VehicleStatus maps the same state to
 * the flat VehicleStatusState the screen draws.
 */
package app.document

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.adapters.ArgumentCallback
import app.adapters.ResultCallback
import app.callback.DispatchingFunction1
import app.dispatch.TaggedDispatcher
import app.di.VehicleDocumentApi
import app.floatwindow.ActionHandler
import app.model.AddVehicleRequest
import app.model.DriverVehicleModel
import app.model.DropdownItem
import app.model.ErrorResult
import app.model.SuccessResult
import app.model.VehicleActiveRequestModel
import app.network.RequestBuilder
import app.prefs.ApiEndpoints
import app.vehicle.AddVehicleWizardUiState
import app.vehicle.CarCatalog
import app.vehicle.CarKind
import app.vehicle.FormError
import app.vehicle.FormField
import app.vehicle.IdleState
import app.vehicle.VehicleDocumentTitle
import app.vehicle.VehicleFormUiState
import app.vehicle.VehicleStep
import ir.cybevik.taxi.feature.addvehicle.domain.repository.VehicleAddRepository
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import reporting.ReportStorage

/** The Kotlin screen's name for the wizard's view model. */
typealias DocumentsViewModel = RideEditViewModel

/** A document row of the wizard, and a document title of the server's list. */
typealias DocumentWrapper = FormField
typealias DocumentModel = VehicleDocumentTitle

/**
 * View model of the add/edit-vehicle sheet (DocumentUploadFragment): step 1 is the vehicle form
 * (car catalog dropdowns, plate, owner), submitted as an AddVehicleRequest; step 2 lists the
 * server's document titles, and each picked image is compressed and uploaded. The sheet's
 * arguments (arg_edit_request, arg_edit_vehicle, arg_existing_request_id) arrive through the
 * SavedStateHandle, which the fragment's default factory fills from its arguments.
 */
class RideEditViewModel(application: Application, handle: SavedStateHandle) : AndroidViewModel(application) {
    /**
     * Both edit arguments may be absent; with neither, prefilledForm yields empty text fields and
     * null class and kind ids.
     */
    @JvmField val editRequest: VehicleActiveRequestModel? = handle.get<VehicleActiveRequestModel>("arg_edit_request")
    @JvmField val editVehicle: DriverVehicleModel? = handle.get<DriverVehicleModel>("arg_edit_vehicle")
    val selectedVehicle: DriverVehicleModel? get() = editVehicle

    @JvmField val api = VehicleDocumentApi(13)
    /** The server calls (TaggedDispatcher tag 11); driverSource is the same object. */
    @JvmField val driverSource: VehicleAddRepository = TaggedDispatcher(11, api)
    /**
     * service wraps driverSource, so its uploads reach the same dispatcher as the catalog and
     * submit calls.
     */
    @JvmField val service = VehicleAddService(driverSource)
    @JvmField val reportStorage = ReportStorage(application, 0)

    /**
     * The request id comes from arg_existing_request_id only when that value is positive. A
     * missing value or 0 falls back to editRequest's id: an argument of 0 with an edit request
     * whose id is 42 yields 42. The last argument is 1, plus 512 when neither edit argument is
     * present and 1024 when there is no vehicle, so a fresh sheet passes 1537.
     */
    @JvmField val state: MutableStateFlow<AddVehicleWizardUiState> = MutableStateFlow(
        AddVehicleWizardUiState(
            VehicleStep.VEHICLE_INFO,
            handle.get<Int>("arg_existing_request_id")?.takeIf { it > 0 } ?: editRequest?.requestId,
            editVehicle?.isActive ?: false,
            editVehicle?.pendingSetActive ?: false,
            1 or (if (editRequest == null && editVehicle == null) 512 else 0) or (if (editVehicle == null) 1024 else 0),
        ).copy(vehicleForm = prefilledForm(editRequest, editVehicle))
    )
    // The names the helpers read the same state flow by.
    @JvmField val stateFlow = state
    /**
     * Every alias is the same object as state, so a write through any of them is seen through all
     * of them; uiHolder is the view model itself.
     */
    @JvmField val uiState = state
    @JvmField val viewState: StateFlow<AddVehicleWizardUiState> = state
    @JvmField val uiHolder = this
    @JvmField val flow = state

    /**
     * These flows have no replay and no buffer. emit waits until current collectors take the
     * value, and an event sent while no one collects is dropped rather than kept for a screen that
     * subscribes later.
     */
    @JvmField val resultFlow = MutableSharedFlow<AddVehicleRequest>()
    @JvmField val promptFlow = MutableSharedFlow<String>()
    @JvmField val statusFlow = MutableSharedFlow<Unit>()
    @JvmField val messageFlow = MutableSharedFlow<String>()
    @JvmField val resultEvents = resultFlow
    @JvmField val promptEvents = promptFlow
    @JvmField val statusEvents = statusFlow
    @JvmField val messageEvents = messageFlow

    /** Bumped after each document read and each successful upload, so observers can refresh. */
    @JvmField val updates = MutableStateFlow(0)

    @JvmField val vehicleStatus = VehicleStatus()

    /**
     * Computed anew on each read from the current state. The cast requires every document entry to
     * be a FormField.
     */
    val allDocType: List<DocumentModel> get() = state.value.documents.map { DocumentModel((it as FormField).id, it.persianTitle) }
    /**
     * filterIsInstance drops option entries that are not DropdownItem, so these lists can be
     * shorter than the raw options.
     */
    val allProvinces: List<DropdownItem> get() = state.value.vehicleForm.carClassOptions.filterIsInstance<DropdownItem>()
    val allCities: List<DropdownItem> get() = state.value.vehicleForm.carBrandOptions.filterIsInstance<DropdownItem>()

    init {
        // At construction the step is always VEHICLE_INFO, so this first reload starts only the
        // catalog load, never the titles.
        reload()
    }

    /** Loads the car catalog for the dropdowns and, on the documents step, the document titles. */
    fun reload() {
        viewModelScope.launch { loadCatalog() }
        // The two loads run as separate coroutines and may finish in either order.
        if (state.value.currentStep == VehicleStep.DOCUMENTS) viewModelScope.launch { loadTitles() }
    }

    private suspend fun loadCatalog() {
        // Marks loading before the fetch. By the keep-mask, 1048575 has only the low 20 bits set,
        // so every field is kept except the last one, which takes true.
        send { VehicleFormUiState.copy(it, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, true, 1048575) }
        val result = driverSource.getCarClassCatalog()
        // A failed or unexpected reply leaves catalog null, and the block below then keeps the
        // lists already in the form rather than clearing them.
        val catalog = (result as? SuccessResult<*>)?.data as? CarCatalog
        send { form ->
            val kinds = catalog?.carKinds ?: ArrayList(form.allCarKinds)
            // With a class already chosen, brands are refiltered from the fresh kinds (class 2
            // keeps only kinds whose carClassId is 2); with none, the current brand options stay.
            val brands = form.carClassId?.let { filterCarKinds(it, kinds) } ?: form.carBrandOptions
            // 589823 clears bits 16, 17, 18 and 20, so only the class options, kinds, brands and
            // the last field (now false) are replaced; typed text survives the reload.
            VehicleFormUiState.copy(form, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false,
                catalog?.carClasses ?: ArrayList(form.carClassOptions), kinds, brands, false, false, 589823)
        }
        // The error is recorded after the form update, so the loading field is reset even when the
        // request failed.
        if (result is ErrorResult) state.update { it.copy(vehicleFormError = result.message) }
    }

    private suspend fun loadTitles() {
        // Clears any previous error before the fetch, so a stale message is not shown alongside
        // the loading state.
        state.update { it.copy(isLoadingDocuments = true, errorMessage = null) }
        when (val result = driverSource.getDocumentTitles()) {
            is SuccessResult<*> -> state.update { s ->
                s.copy(isLoadingDocuments = false, documents = (result.data as List<*>).map {
                    val title = it as VehicleDocumentTitle
                    // Every fetched title starts as an idle row with nothing picked or uploaded,
                    // so reloading the list drops earlier upload progress; clearAllUploads relies
                    // on this.
                    FormField(title.titleId, title.persianTitle, IdleState.instance, null, null, null)
                })
            }
            else -> state.update { it.copy(isLoadingDocuments = false, errorMessage = (result as? ErrorResult)?.message ?: "خطا در دریافت لیست مدارک") }
        }
    }

    /** Validates the form (VehicleDocumentApi.validateForm); a valid form is submitted. */
    fun submitForm() {
        // Only a FormError result stops the flow; any other result counts as valid and goes on to
        // submit.
        when (val result = VehicleDocumentApi.validateForm(state.value.vehicleForm)) {
            is FormError -> state.update { it.copy(vehicleFormError = result.message) }
            else -> submit()
        }
    }

    /** Sends the vehicle request; on success the wizard moves to the documents step. */
    fun submit() {
        val current = state.value
        // While a submit is in flight, a second call returns without sending anything.
        if (current.isSubmitting) return
        // The request is built from the form as it stood before the flag flips, and this same
        // object is later stored as submittedVehicleRequest.
        val request = requestOf(current.vehicleForm)
        state.update { it.copy(isSubmitting = true, vehicleFormError = null) }
        viewModelScope.launch {
            when (val result = driverSource.submitVehicle(request)) {
                is SuccessResult<*> -> {
                    // A numeric reply becomes the new request id (data 57 gives 57); any other
                    // data keeps the id already held.
                    state.update {
                        it.copy(isSubmitting = false, submittedVehicleRequest = request, currentStep = VehicleStep.DOCUMENTS,
                            vehicleRequestId = (result.data as? Number)?.toInt() ?: it.vehicleRequestId)
                    }
                    // Runs in the same coroutine after the step change, so the documents step
                    // appears with isLoadingDocuments set while the titles arrive.
                    loadTitles()
                }
                else -> state.update { it.copy(isSubmitting = false, vehicleFormError = (result as? ErrorResult)?.message ?: "ثبت درخواست با خطا مواجه شد.") }
            }
        }
    }

    /**
     * Only the step changes; the form, documents and submitted request are all kept.
     */
    fun navigateBack() {
        state.update { it.copy(currentStep = VehicleStep.VEHICLE_INFO) }
    }

    /** Asks the server to switch the edited vehicle active; the reply goes to UploadStatusUpdater. */
    fun requestActiveChange() {
        // Only an edited vehicle can be switched; without editVehicle or its id, the call does
        // nothing.
        val carId = editVehicle?.id ?: return
        val current = state.value
        // Either flag blocks the call, so an activation request can't overlap a submit or another
        // activation request already under way.
        if (current.isSubmitting || current.isRequestingActiveChange) return
        state.update { it.copy(isRequestingActiveChange = true) }
        val builder = RequestBuilder.forUrl(ApiEndpoints.baseUrl + "/car/active/request")
        builder.param("carId", carId)
        builder.callback = ArgumentCallback(25, ResultCallback(3, this))
        builder.send()
    }

    /** Changes the vehicle form. */
    fun send(action: (VehicleFormUiState) -> Any?) {
        // The action's result is cast, so it must return a VehicleFormUiState. Because update may
        // retry the lambda when writes race, the action can run more than once.
        state.update { it.copy(vehicleForm = action(it.vehicleForm) as VehicleFormUiState) }
    }

    fun dispatch(action: (VehicleFormUiState) -> Any?) = send(action)

    /** Changes the document row of the given title id. */
    fun dispatch(titleId: Int, action: (FormField) -> Any?) {
        // Only rows whose id matches are replaced. With no matching row the list comes back
        // unchanged, and a duplicated id would update every matching row.
        state.update { s -> s.copy(documents = s.documents.map { if ((it as FormField).id == titleId) action(it) else it }) }
    }

    fun dispatchEvent(titleId: Int, action: (FormField) -> Any?) = dispatch(titleId, action)

    fun notifyUpdated() {
        updates.update { it + 1 }
    }

    /** A cropped image for a document row: marked compressing, then read and uploaded. */
    fun uploadDocument(titleId: Int, uri: Uri) {
        state.update { it.copy(pendingPickTitleId = null) }
        dispatchEvent(titleId, ActionHandler(7))
        // The upload runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { UriFileUploader(this@RideEditViewModel, uri, titleId) }
    }

    /** Uploads a row's image again, or puts the row back to idle when the file is gone. */
    fun onUploadRetry(titleId: Int) {
        // Returns without effect when no row has this id or the row has no local image path.
        val path = state.value.documents.map { it as FormField }.firstOrNull { it.id == titleId }?.localImagePath ?: return
        val file = File(path)
        // A vanished file resets the row to IdleState, so the user has to pick the image again
        // instead of retrying.
        if (!file.exists()) dispatch(titleId) { FormField.copy(it, IdleState.instance, null, null, 59) }
        else viewModelScope.launch { DocumentUploader(this@RideEditViewModel, titleId, file) }
    }

    /** The step-1 "next" action: validate and submit. */
    fun search() = submitForm()

    /** Drops every row's upload by reading the title list again. */
    fun clearAllUploads() {
        // Reading the titles rebuilds every row as idle, which is what discards the uploads; the
        // documents list is marked loading while this runs.
        viewModelScope.launch { loadTitles() }
    }

    /** The documents action: outside edit mode a prompt, else the existing request ends the sheet. */
    fun openDocuments() {
        // The state is read before launch, so the branch taken reflects the moment of the call
        // even if the state changes before the coroutine runs.
        val current = state.value
        viewModelScope.launch {
            val request = current.submittedVehicleRequest
            if (!current.isEditMode) RegisterPromptEmitter(this@RideEditViewModel)
            else if (request == null) promptFlow.emit("درخواستی برای این خودرو ثبت نشده است")
            else ResultEmitter(this@RideEditViewModel, request)
        }
    }

    private fun requestOf(form: VehicleFormUiState): AddVehicleRequest {
        // Class id 2 selects the motor plate, which joins the two motor fields: "123" and "45"
        // give "12345", and the letter is sent empty.
        val motor = form.carClassId == 2
        // Missing ids become 0, the car type comes from the vehicle, then the request, then 0, and
        // all text is trimmed.
        return AddVehicleRequest(
            editVehicle?.id ?: 0,
            form.carClassId ?: 0,
            editVehicle?.carTypeId ?: editRequest?.carTypeId ?: 0,
            form.carBrandId ?: 0,
            form.color.trim(),
            form.productionYear.trim(),
            form.vin.trim(),
            if (motor) form.motorPlaqueThree.trim() + form.motorPlaqueFive.trim() else form.plaqueTwo.trim(),
            if (motor) "" else form.plaqueLetter.trim(),
            form.plaqueThree.trim(),
            form.plaqueIran.trim(),
            form.ownerName.trim(),
            form.ownerNationalCode.trim(),
        )
    }

    /** The screen's form: the wizard's vehicle form, seen by the names the Kotlin screen uses. */
    inner class VehicleStatus {
        /**
         * Started eagerly in viewModelScope with the current status as its first value, so value
         * is readable at once and mapping continues until the view model is cleared.
         */
        val state: StateFlow<VehicleStatusState> = this@RideEditViewModel.state.map(::statusOf)
            .stateIn(viewModelScope, SharingStarted.Eagerly, statusOf(this@RideEditViewModel.state.value))

        fun selectType(id: Int) = send { form ->
            val item = form.carBrandOptions.filterIsInstance<DropdownItem>().firstOrNull { it.id == id }
            // 2097139 clears only bits 2 and 3, so just the kind id and its name change; an id not
            // among the brand options gives an empty name.
            VehicleFormUiState.copy(form, null, null, id, item?.name ?: "", null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, false, false, 2097139)
        }

        fun selectProvince(id: Int) = send { form ->
            val item = form.carClassOptions.filterIsInstance<DropdownItem>().firstOrNull { it.id == id }
            // 1310704 clears bits 0 to 3, 18 and 19. The class id and name are set, the kind is
            // reset to null with an empty name, brand options are refiltered for the new class,
            // and the field prefilledForm fills with motor becomes id == 2.
            VehicleFormUiState.copy(form, id, item?.name ?: "", null, "", null, null, null, null, null, null, null, null, null, null, null, false, null, null,
                filterCarKinds(id, ArrayList(form.allCarKinds)), id == 2, false, 1310704)
        }

        /**
         * Each setter's code is the index of its field in VehicleStatusState: setChangedText (code
         * 0) edits changedText, and setVehicleCode (code 10) edits the last text field.
         */
        fun setChangedText(text: String) = send(VehicleClickListener(text, 0))
        fun setVehiclePrice(text: String) = send(VehicleClickListener(text, 1))
        fun setOwnerNumber(text: String) = send(VehicleClickListener(text, 2))
        fun setVehicleDate(text: String) = send(VehicleClickListener(text, 3))
        fun setOwnerNationalId(text: String) = send(VehicleClickListener(text, 4))
        fun setFinalPrice(text: String) = send(VehicleClickListener(text, 5))
        fun setOwnerOcuNumber(text: String) = send(VehicleClickListener(text, 6))
        fun setOwnerCity(text: String) = send(VehicleClickListener(text, 7))
        fun setOwnerOperationNumber(text: String) = send(VehicleClickListener(text, 8))
        fun setOwnerAddress(text: String) = send(VehicleClickListener(text, 9))
        fun setVehicleCode(text: String) = send(VehicleClickListener(text, 10))

        /** Confirmed switch change: the vehicle's activation request. */
        fun toggleAutoUpload() = requestActiveChange()

        /** The documents button: true when every document is uploaded. */
        fun allSelected(): Boolean = this@RideEditViewModel.state.value.areDocumentsSettled()

        fun selectAll(@Suppress("UNUSED_PARAMETER") select: Boolean) = openDocuments()

        /** "The driver is the owner": fills and locks the owner fields, or clears them. */
        fun setAllChecked(checked: Boolean) {
            // driverOwnerInfo is read at the moment of checking, so a later change to it does not
            // reach the form until the box is checked again.
            if (checked) send(DispatchingFunction1(4, driverSource.driverOwnerInfo))
            else send(ActionHandler(6))
        }
    }

    /**
     * filterCarKinds keeps only CarKind entries of the given class and turns them into
     * DropdownItems. Other entry types and other classes drop out, and an empty input gives an
     * empty list.
     */
    companion object {
        /** The brands (car kinds) of one car class. */
        @JvmStatic
        fun filterCarKinds(classId: Int, kinds: List<*>): ArrayList<DropdownItem> =
            kinds.filterIsInstance<CarKind>().filter { it.carClassId == classId }.mapTo(ArrayList()) { DropdownItem(it.id, it.name) }

        private fun statusOf(s: AddVehicleWizardUiState): VehicleStatusState {
            // map runs on every wizard change, but StateFlow drops equal results, so a change to
            // documents or step alone does not wake status collectors.
            val f = s.vehicleForm
            return VehicleStatusState(
                f.color, f.productionYear, f.vin, f.plaqueIran, f.plaqueThree, f.plaqueLetter, f.plaqueTwo,
                f.motorPlaqueThree, f.motorPlaqueFive, f.ownerName, f.ownerNationalCode,
                f.carBrandOptions.filterIsInstance<DropdownItem>(), f.carBrandName, f.carClassName,
                f.carClassOptions.filterIsInstance<DropdownItem>(), s.vehicleIsActive,
            )
        }

        private fun prefilledForm(request: VehicleActiveRequestModel?, vehicle: DriverVehicleModel?): VehicleFormUiState {
            // For every field, the vehicle's value wins over the request's, and motor is decided
            // the same way.
            val motor = (vehicle?.carClassId ?: request?.carClassId) == 2
            // A motor plate is stored as one string and split back apart: "12345" gives "123" and
            // "45", while a shorter "12" gives "12" and "".
            val p1 = vehicle?.plaquePart1 ?: request?.plaquePart1 ?: ""
            return VehicleFormUiState(
                vehicle?.carClassId ?: request?.carClassId, vehicle?.carClassName ?: request?.carClassName ?: "",
                vehicle?.carKind ?: request?.carKind, vehicle?.carKindName ?: request?.carKindName ?: "",
                vehicle?.color ?: request?.color ?: "", vehicle?.productionDate ?: request?.productionDate ?: "",
                vehicle?.vinCard ?: request?.vinCard ?: "",
                vehicle?.plaquePart4 ?: request?.plaquePart4 ?: "", vehicle?.plaquePart3 ?: request?.plaquePart3 ?: "",
                vehicle?.plaquePart2 ?: request?.plaquePart2 ?: "", if (motor) "" else p1,
                if (motor) p1.take(3) else "", if (motor) p1.drop(3) else "",
                vehicle?.ownerName ?: request?.ownerName ?: "", vehicle?.ownerNational ?: request?.ownerNational ?: "",
                false, ArrayList<Any>(), ArrayList<Any>(), ArrayList<Any>(), motor, true,
            )
        }
    }
}

/** What the Kotlin screen shows of the vehicle form (field by field the wizard's form, in its order). */
data class VehicleStatusState(
    val changedText: String,
    val vehiclePrice: String,
    val ownerNumber: String,
    val vehicleDate: String,
    val ownerNationalId: String,
    val finalPrice: String,
    val ownerOcuNumber: String,
    val ownerCity: String,
    val ownerOperationNumber: String,
    val ownerAddress: String,
    val vehicleCode: String,
    val typeItems: List<DropdownItem>,
    val typeText: String,
    val provinceText: String,
    val provinceItems: List<DropdownItem>,
    val autoUpload: Boolean,
)

/** Sets one text field of the vehicle form; code 0..10 = color, year, VIN, plate (Iran, three, letter, two), motor plate (three, five), owner name, owner national code. */
class VehicleClickListener(private val text: String, private val code: Int) : (VehicleFormUiState) -> VehicleFormUiState {
    /**
     * 2097151 has all 21 low bits set, and xor with 16 shl code clears one of them, bit 4 + code,
     * so only that text field takes the new text. For example, code 2 gives 64, which is bit 6,
     * the VIN field.
     */
    override fun invoke(form: VehicleFormUiState): VehicleFormUiState = VehicleFormUiState.copy(
        form, null, null, null, null, text, text, text, text, text, text, text, text, text, text, text, false, null, null, null, false, false,
        2097151 xor (16 shl code),
    )
}

/** A document row after its upload: 0 success (remote id kept), 1 error (message shown). */
class ResponseAction(private val result: Any, private val kind: Int) : (FormField) -> FormField {
    /**
     * As the casts require, kind 0 expects a SuccessResult and any other kind an ErrorResult. On
     * success, data's string becomes the row's remote id, and the state gets "" when data is null.
     */
    override fun invoke(field: FormField): FormField = when (kind) {
        0 -> FormField.copy(field, app.vehicle.SuccessState((result as SuccessResult<*>).data?.toString() ?: ""), null, result.data?.toString(), 8)
        else -> FormField.copy(field, app.vehicle.ErrorState((result as ErrorResult).message ?: "خطا در آپلود"), null, null, 24)
    }
}

/** The document uploads by the names DocumentUploader calls them (Kotlin callers name the arguments, which the Java repository can't take). */
class VehicleAddService(private val repository: VehicleAddRepository) {
    /**
     * Pointing api at itself lets callers reach these methods through service.api as well as
     * through service directly.
     */
    @JvmField val api = this

    /**
     * The repository's result is returned unchanged; the caller decides whether it is a success or
     * an error.
     */
    suspend fun uploadDocument(carTypeId: Int, requestId: Int, file: File): Any? =
        repository.uploadDocument(carTypeId, requestId, file)

    suspend fun uploadDocumentForExistingCar(driverVehicleId: Int, requestId: Int, file: File): Any? =
        repository.uploadDocumentForExistingCar(driverVehicleId, requestId, file)
}

/** AddVehicleWizardUiState.copy by name (the Java copy takes a keep-mask). */
fun AddVehicleWizardUiState.copy(
    currentStep: VehicleStep = this.currentStep,
    isLoadingDocuments: Boolean = this.isLoadingDocuments,
    documents: List<*> = this.documents,
    vehicleForm: VehicleFormUiState = this.vehicleForm,
    isSubmitting: Boolean = this.isSubmitting,
    errorMessage: String? = this.errorMessage,
    vehicleFormError: String? = this.vehicleFormError,
    submittedVehicleRequest: AddVehicleRequest? = this.submittedVehicleRequest,
    vehicleRequestId: Int? = this.vehicleRequestId,
    vehicleIsActive: Boolean = this.vehicleIsActive,
    isRequestingActiveChange: Boolean = this.isRequestingActiveChange,
    pendingPickTitleId: Int? = this.pendingPickTitleId,
) = AddVehicleWizardUiState(
    currentStep, isLoadingDocuments, documents, vehicleForm, isSubmitting, errorMessage, vehicleFormError, submittedVehicleRequest,
    vehicleRequestId, isEditMode, isEditVehicle, vehicleIsActive, vehiclePendingSetActive, isRequestingActiveChange, pendingPickTitleId,
)
