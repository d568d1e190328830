/*
 * Shows a non-cancelable bottom-sheet dialog with a vehicle form, a document list and an image
 * picker, all driven by DocumentsViewModel. Data moves in a loop: text watchers and item clicks
 * push each edit into viewModel.vehicleStatus, and a collector on its state writes the values back
 * into the views. setTextIfChanged and setDropdownText skip focused fields and unchanged text, so
 * the two directions do not feed each other endlessly. The back press and the cancel button lead
 * through a confirm dialog to finishUpload. Every binding!! call is valid only between
 * onCreateView and onDestroyView, because onDestroyView clears the binding.
 */
package app.document

import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.activity.addCallback
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.DocumentAdapter
import binding.NearbyBinding as FragmentDocumentUploadBinding
import app.model.DropdownItem
import app.service.ui.ButtonModel
import app.service.ui.GeneralDialog
import app.sheet.ThemedDialogFragment
import app.util.FontUtils
import app.vehicle.VehicleStep
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.cybevik.taxi.R
import kotlinx.coroutines.launch
import ui.imagepicker.ImagePickerCoordinator

class DocumentUploadFragment : ThemedDialogFragment(){
    /**
     * onDestroyView resets each of these per-view fields to null, false or an empty list, so a
     * recreated view starts without values from the previous one.
     */
    @JvmField var nationalId: String? = null
    @JvmField var phoneNumber: String? = null
    @JvmField var documentType: Int? = null
    @JvmField var isVerified: Boolean? = null
    @JvmField var isExpired: Boolean? = null
    @JvmField var isRequired: Boolean? = null
    /**
     * Set to true by the cancel button and by confirming the discard dialog; cleared again when
     * the view is destroyed.
     */
    @JvmField var hasChanged: Boolean = false
    @JvmField var binding: FragmentDocumentUploadBinding? = null
    @JvmField var onDone: (() -> Unit)? = null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var documentAdapter: DocumentAdapter
    @JvmField var pickerHelper: ImagePickerCoordinator? = null
    @JvmField var uploadState: VehicleStep? = null
    @JvmField var documents: List<DocumentWrapper>? = null

    /**
     * The lazy delegates read the view model on first access and keep that reference afterwards,
     * so the first access needs the fragment attached.
     */
    private val allDocType: List<DocumentModel> by lazy { viewModel.allDocType }

    private val allProvinces: List<DropdownItem> by lazy { viewModel.allProvinces }

    private val allCities: List<DropdownItem> by lazy { viewModel.allCities }

    val viewModel: DocumentsViewModel by viewModels { defaultViewModelProviderFactory }

    /**
     * allItems holds the province items last bound to provinceInput, and visibleItems holds the
     * type items last bound to typeInput. The item click listeners index into these lists by
     * adapter position.
     */
    @JvmField var allItems: List<DropdownItem> = emptyList()
    @JvmField var visibleItems: List<DropdownItem> = allItems

    companion object {
        /**
         * A focused view is skipped so the user's typing is not overwritten. Passing false as the
         * filter argument sets the text without filtering the list. Example: value "" with text
         * "A" clears the field, while value "A" with text "A" does nothing.
         */
        @JvmStatic fun AutoCompleteTextView.setDropdownText(value: String) {
            if (isFocused) return
            if (value.isEmpty() && text.isNotEmpty()) {
                setText("", false)
            } else if (value.isNotEmpty() && text.toString() != value) {
                setText(value, false)
            }
        }

        /**
         * Setting the text fires the watchers added in onViewCreated, which send the same value
         * back to the view model. The equality check stops repeated emissions of an unchanged
         * value from rewriting the field.
         */
        @JvmStatic fun EditText.setTextIfChanged(value: String) {
            if (!isFocused && text.toString() != value) setText(value)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Touching outside the sheet does not close it, and onCreate also makes the dialog
        // non-cancelable.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    // Replaces the adapter only when the item ids differ from the current ones
    fun AutoCompleteTextView.bindDropdown(
        items: List<DropdownItem>,
        valueProvider: () -> List<DropdownItem>,
        onValueChange: (List<DropdownItem>) -> Unit
    ) {
        val id = items.map { it.id }

        // When the items already match the current list and the view shows them, the adapter is kept, so repeated emissions
        // do not rebuild it or reset the dropdown.
        if (valueProvider() == items && adapter?.count == items.size) return

        // The adapter receives only the item names, in the same order as items, so an adapter
        // position maps directly to an index in the stored list.
        val dropdownAdapter = ItemAdapter(
            R.layout.item_dropdown,
            requireContext(),
            items.map { it.name }
        )
        typeface = FontUtils.getTypeface()
        setAdapter(dropdownAdapter)

        // The list is stored only after the adapter is set, so the next emission carrying an equal
        // list takes the early return above.
        onValueChange(items)
    }

    /**
     * Runs when the switch changes. A user flip is undone on screen first, and the view model
     * changes only if the warning dialog is confirmed.
     */
    fun onAutoUploadToggled(enabled: Boolean) {

        val switch = binding!!.vehicleForm.autoUploadSwitch

        // Only touches count. When the collector sets isChecked from state, the switch is not
        // pressed, so the method returns here.
        if (!switch.isPressed) return

        val current = viewModel.vehicleStatus.state.value

        // Example: the state has autoUpload false and the user turns the switch on (enabled true),
        // so the method goes on. If the two values are equal, there is nothing to confirm.
        if (enabled == current.autoUpload) return

        // The listener is detached while the switch is reverted to the stored value, so the revert
        // does not call this method again. It is then reattached.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = current.autoUpload
        switch.setOnCheckedChangeListener { _, isChecked ->

            onAutoUploadToggled(isChecked)

        }

        // The warning text depends on which direction the user asked for.
        val message = if (enabled)
            R.string.msg_auto_upload_enable_warn
        else
            R.string.msg_auto_upload_disable_warn

        GeneralDialog().apply {

            val string = this@DocumentUploadFragment.getString(message)
            this.message = string

            val string2 = this@DocumentUploadFragment.getString(R.string.text_ok)

            // OK toggles the value in the view model; the switch then gets the new value from the
            // collector's autoUpload assignment.
            firstButton = ButtonModel({
                viewModel.vehicleStatus.toggleAutoUpload()
            }, string2)

            val string3 = this@DocumentUploadFragment.getString(R.string.text_cancel)
            // Cancel does nothing, since the switch has already been reverted.
            secondButton = ButtonModel({
            }, string3)
        }.show2()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.inflate(R.layout.fragment_document_upload, container, false).let {
            binding = FragmentDocumentUploadBinding.bind(it)
            return binding!!.root
        }
    }

    override fun onDestroyView() {
        // Dropping the binding releases the views. The collector reads binding with a null check
        // and skips the emission once it is null.
        binding = null
        uploadState = null
        documents = null
        allItems = emptyList()
        visibleItems = allItems
        nationalId = null
        phoneNumber = null
        documentType = null
        isVerified = null
        isExpired = null
        isRequired = null
        hasChanged = false
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        (dialog as? BottomSheetDialog)?.let { dialog ->
            // Make sure the behavior exists before configuring it: getBehavior() creates it
            dialog.behavior.apply {
                // The sheet opens fully expanded and cannot be dragged away.
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ================= PICKER =================
        e_2.I(binding!!.previewImage)

        // A picked result is uploaded only when a document row waits for it; otherwise it is dropped.
        pickerHelper = ImagePickerCoordinator(this) { result ->
            viewModel.state.value.pendingPickTitleId?.let { type ->
                viewModel.uploadDocument(type, result)
            }
        }

        // ================= RECYCLER =================
        documentAdapter = DocumentAdapter(
            onViewDocument = { uri ->
                requireContext().openDocument(
                    uri,
                    getString(R.string.app_name)
                )

            },
            onRetry = viewModel::onUploadRetry,
            onPick = { RideStateObserver(this, 2).invoke(it) },
        )

        binding!!.documentList.recycler.apply {

            adapter = documentAdapter
        }

        // ================= AUTOCOMPLETE =================
        binding!!.vehicleForm.run {

            // Clicking opens the full dropdown without any typing first.
            typeInput.setOnClickListener {
                typeInput.showDropDown()
            }
            provinceInput.setOnClickListener {
                provinceInput.showDropDown()
            }

            // The type position indexes visibleItems, which was stored when the type adapter was
            // built.
            typeInput.setOnItemClickListener { _, _, pos, _ ->
                viewModel.vehicleStatus.selectType(visibleItems[pos].id)
            }
            // The province position indexes allItems, which was stored when the province adapter
            // was built.
            provinceInput.setOnItemClickListener { _, _, pos, _ ->
                viewModel.vehicleStatus.selectProvince(allItems[pos].id)
            }

            // Each watcher forwards every change, including those made by setTextIfChanged;
            // orEmpty turns a null Editable into "".
            changedTextInput.addTextChangedListener { viewModel.vehicleStatus.setChangedText(it?.toString().orEmpty()) }
            vehiclePriceInput.addTextChangedListener { viewModel.vehicleStatus.setVehiclePrice(it?.toString().orEmpty()) }
            ownerNumberInput.addTextChangedListener { viewModel.vehicleStatus.setOwnerNumber(it?.toString().orEmpty()) }
            vehicleDateInput.addTextChangedListener { viewModel.vehicleStatus.setVehicleDate(it?.toString().orEmpty()) }
            ownerNationalIdInput.addTextChangedListener { viewModel.vehicleStatus.setOwnerNationalId(it?.toString().orEmpty()) }
            finalPriceInput.addTextChangedListener { viewModel.vehicleStatus.setFinalPrice(it?.toString().orEmpty()) }
            ownerOcuNumberInput.addTextChangedListener { viewModel.vehicleStatus.setOwnerOcuNumber(it?.toString().orEmpty()) }
            ownerCityInput.addTextChangedListener { viewModel.vehicleStatus.setOwnerCity(it?.toString().orEmpty()) }
            ownerOperationNumberInput.addTextChangedListener { viewModel.vehicleStatus.setOwnerOperationNumber(it?.toString().orEmpty()) }
            ownerAddressInput.addTextChangedListener { viewModel.vehicleStatus.setOwnerAddress(it?.toString().orEmpty()) }
            vehicleCodeInput.addTextChangedListener { viewModel.vehicleStatus.setVehicleCode(it?.toString().orEmpty()) }

        }

        // ================= BUTTONS =================
        binding!!.doneButton.setOnClickListener { onDone?.invoke(); finishUpload() }
        // Routing through the back dispatcher lets the callback registered below show the discard
        // dialog, instead of closing the sheet directly.
        binding!!.vehicleForm.cancelButton.setOnClickListener {
            hasChanged = true
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding!!.searchButton.setOnClickListener {
            viewModel.search()
        }

        binding!!.clearButton.setOnClickListener { viewModel.clearAllUploads() }

        // Works as a toggle: if every row is already selected, all are deselected; otherwise all
        // are selected.
        binding!!.documentList.selectAllButton.setOnClickListener {
            viewModel.vehicleStatus.selectAll(!viewModel.vehicleStatus.allSelected())
        }
        binding!!.vehicleForm.allCheckBox.setOnCheckedChangeListener { _, state ->
            viewModel.vehicleStatus.setAllChecked(state)
        }

        binding!!.vehicleForm.autoUploadSwitch.setOnCheckedChangeListener { _, isChecked ->
            onAutoUploadToggled(isChecked)
        }

        // The callback is tied to the view lifecycle and is removed when the view is destroyed.
        // While the view exists, each back press shows the discard dialog.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            showDiscardDialog()
        }

        // The wizard's own observers: steps, document rows, results, prompts and messages.
        viewLifecycleOwner.lifecycleScope.launch { DestroyedViewWaiter(this@DocumentUploadFragment) }

        // Launched in the view lifecycle scope, so collection stops when the view is destroyed. It
        // has no repeatOnLifecycle, so it also runs while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.vehicleStatus.state.collect { state ->
                val form = binding?.vehicleForm ?: return@collect

                form.changedTextInput.setTextIfChanged(state.changedText)
                form.vehiclePriceInput.setTextIfChanged(state.vehiclePrice)
                form.ownerNumberInput.setTextIfChanged(state.ownerNumber)
                form.vehicleDateInput.setTextIfChanged(state.vehicleDate)
                form.ownerNationalIdInput.setTextIfChanged(state.ownerNationalId)
                form.finalPriceInput.setTextIfChanged(state.finalPrice)
                form.ownerOcuNumberInput.setTextIfChanged(state.ownerOcuNumber)
                form.ownerCityInput.setTextIfChanged(state.ownerCity)
                form.ownerOperationNumberInput.setTextIfChanged(state.ownerOperationNumber)
                form.ownerAddressInput.setTextIfChanged(state.ownerAddress)
                form.vehicleCodeInput.setTextIfChanged(state.vehicleCode)

                // Type items are remembered in visibleItems and province items in allItems, which
                // the click listeners later index.
                form.typeInput.bindDropdown(state.typeItems, { visibleItems }) {
                    visibleItems = state.typeItems
                }
                form.provinceInput.bindDropdown(state.provinceItems, { allItems }) { allItems = it }

                // The text is set after the adapters are bound, and focused fields are left alone.
                form.typeInput.setDropdownText(state.typeText)
                form.provinceInput.setDropdownText(state.provinceText)

                // This assignment fires the switch listener, but onAutoUploadToggled ignores it
                // because the switch is not pressed.
                form.autoUploadSwitch.isChecked = state.autoUpload
            }
        }

    }

    /** Closes the sheet once the wizard's result has been handed to onDone. */
    fun finishUpload() = dismiss()

    /**
     * Asks for confirmation before leaving; this is reached from the back press and from the
     * cancel button.
     */
    fun showDiscardDialog() {
        GeneralDialog().apply {

            val string = this@DocumentUploadFragment.getString(R.string.text_msg_are_you_sure)
            this.message = string

            val string2 = this@DocumentUploadFragment.getString(R.string.text_ok)

            firstButton = ButtonModel({
                // Confirming closes the sheet directly rather than going back through the same
                // enabled callback.
                hasChanged = true
                this@DocumentUploadFragment.finishUpload()
            }, string2)

            val string3 = this@DocumentUploadFragment.getString(R.string.text_cancel)
            // Cancel leaves the sheet open with its state unchanged.
            secondButton = ButtonModel({
            }, string3)
        }.show2()
    }

}
