package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.cybevik.taxi.R;

/**
 * Binding of R.layout.fragment_document_upload: the preview image, the document list and the
 * vehicle form (nested bindings of their own sections) and the done, search and clear buttons.
 */
public final class FragmentDocumentUploadBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView previewImage;
    public final DocumentList documentList;
    public final VehicleForm vehicleForm;
    public final Button doneButton, searchButton, clearButton;

    public FragmentDocumentUploadBinding(LinearLayout root, ImageView previewImage, DocumentList documentList, VehicleForm vehicleForm, Button doneButton, Button searchButton, Button clearButton) {
        this.root = root;
        this.previewImage = previewImage;
        this.documentList = documentList;
        this.vehicleForm = vehicleForm;
        this.doneButton = doneButton;
        this.searchButton = searchButton;
        this.clearButton = clearButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The uploaded documents section: its list and select-all button. */
    public static final class DocumentList {
        public RecyclerView recycler;
        public Button selectAllButton;
    }

    /** The vehicle form section: dropdowns, text inputs, the auto upload switch and its buttons. */
    public static final class VehicleForm {
        public AutoCompleteTextView typeInput, provinceInput;
        public EditText changedTextInput, vehiclePriceInput, ownerNumberInput, vehicleDateInput, ownerNationalIdInput, finalPriceInput,
                ownerOcuNumberInput, ownerCityInput, ownerOperationNumberInput, ownerAddressInput, vehicleCodeInput;
        public SwitchMaterial autoUploadSwitch;
        public Button cancelButton;
        public CheckBox allCheckBox;
    }

    public static FragmentDocumentUploadBinding bind(View view) {
        DocumentList list = new DocumentList();
        VehicleForm form = new VehicleForm();
        int id = 0;
        ImageView previewImage;
        Button doneButton, searchButton, clearButton;
        if ((previewImage = ViewBindings.findChildViewById(view, id = R.id.previewImage)) != null
                && (list.recycler = ViewBindings.findChildViewById(view, id = R.id.documentRecycler)) != null
                && (list.selectAllButton = ViewBindings.findChildViewById(view, id = R.id.selectAllButton)) != null
                && (form.typeInput = ViewBindings.findChildViewById(view, id = R.id.typeInput)) != null
                && (form.provinceInput = ViewBindings.findChildViewById(view, id = R.id.provinceInput)) != null
                && (form.changedTextInput = ViewBindings.findChildViewById(view, id = R.id.changedTextInput)) != null
                && (form.vehiclePriceInput = ViewBindings.findChildViewById(view, id = R.id.vehiclePriceInput)) != null
                && (form.ownerNumberInput = ViewBindings.findChildViewById(view, id = R.id.ownerNumberInput)) != null
                && (form.vehicleDateInput = ViewBindings.findChildViewById(view, id = R.id.vehicleDateInput)) != null
                && (form.ownerNationalIdInput = ViewBindings.findChildViewById(view, id = R.id.ownerNationalIdInput)) != null
                && (form.finalPriceInput = ViewBindings.findChildViewById(view, id = R.id.finalPriceInput)) != null
                && (form.ownerOcuNumberInput = ViewBindings.findChildViewById(view, id = R.id.ownerOcuNumberInput)) != null
                && (form.ownerCityInput = ViewBindings.findChildViewById(view, id = R.id.ownerCityInput)) != null
                && (form.ownerOperationNumberInput = ViewBindings.findChildViewById(view, id = R.id.ownerOperationNumberInput)) != null
                && (form.ownerAddressInput = ViewBindings.findChildViewById(view, id = R.id.ownerAddressInput)) != null
                && (form.vehicleCodeInput = ViewBindings.findChildViewById(view, id = R.id.vehicleCodeInput)) != null
                && (form.autoUploadSwitch = ViewBindings.findChildViewById(view, id = R.id.autoUploadSwitch)) != null
                && (form.cancelButton = ViewBindings.findChildViewById(view, id = R.id.cancelButton)) != null
                && (form.allCheckBox = ViewBindings.findChildViewById(view, id = R.id.allCheckBox)) != null
                && (doneButton = ViewBindings.findChildViewById(view, id = R.id.doneButton)) != null
                && (searchButton = ViewBindings.findChildViewById(view, id = R.id.searchButton)) != null
                && (clearButton = ViewBindings.findChildViewById(view, id = R.id.clearButton)) != null) {
            return new FragmentDocumentUploadBinding((LinearLayout) view, previewImage, list, form, doneButton, searchButton, clearButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
