/*
 * Inflates and binds fragment_document_upload into one holder. bind looks up every required view
 * in a single short-circuit chain. As it goes, it writes the list and form views into the two
 * nested section objects and keeps the rest in locals. Only when all are found does it build the
 * binding, wrapping formHolder with ReplayOverlayHolder.bind and documentsList with
 * FragmentVehicleListBinding.bind. The inflate overloads inflate without attaching, add the view
 * to the parent themselves when asked, then call bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.cybevik.taxi.R;
import lists.FragmentVehicleListBinding;

/**
 * Binding of R.layout.fragment_document_upload, the add/edit-vehicle sheet (DocumentUploadFragment,
 * whose Kotlin code names it FragmentDocumentUploadBinding). The Kotlin screen binds the preview
 * image, its document list and vehicle form sections and the done, search and clear buttons; the
 * wizard's state collector (FormStateCollector) binds the step and action labels, the step pager
 * with its vehicle form page (formHolder) and documents page (documentsContainer, documentsList),
 * and the submit button.
 */
public final class NearbyBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView previewImage;
    /**
     * Filled field by field inside bind's lookup chain. Its own fields are public and non-final.
     */
    public final DocumentList documentList;
    public final VehicleForm vehicleForm;
    public final Button doneButton;
    public final Button searchButton;
    public final Button clearButton;
    public final TextView stepLabel;
    public final TextView actionLabel;
    public final ViewAnimator stepPager;
    /**
     * A binding, not a view: bind builds it from the formHolder child through
     * ReplayOverlayHolder.bind, so its fields reach the vehicle form page's widgets.
     */
    public final ReplayOverlayHolder formHolder;
    public final LinearLayout documentsContainer;
    /**
     * Also a binding, built from the documentsList child by FragmentVehicleListBinding.bind.
     */
    public final FragmentVehicleListBinding documentsList;
    public final Button submitButton;

    public NearbyBinding(LinearLayout root, ImageView previewImage, DocumentList documentList, VehicleForm vehicleForm, Button doneButton,
            Button searchButton, Button clearButton, TextView stepLabel, TextView actionLabel, ViewAnimator stepPager,
            ReplayOverlayHolder formHolder, LinearLayout documentsContainer, FragmentVehicleListBinding documentsList, Button submitButton) {
        this.root = root;
        this.previewImage = previewImage;
        this.documentList = documentList;
        this.vehicleForm = vehicleForm;
        this.doneButton = doneButton;
        this.searchButton = searchButton;
        this.clearButton = clearButton;
        this.stepLabel = stepLabel;
        this.actionLabel = actionLabel;
        this.stepPager = stepPager;
        this.formHolder = formHolder;
        this.documentsContainer = documentsContainer;
        this.documentsList = documentsList;
        this.submitButton = submitButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** The Kotlin screen's document list section: its list and select-all button. */
    public static final class DocumentList {
        /**
         * Both are set by bind before any of the form lookups. If bind throws, the partly filled
         * object is simply dropped.
         */
        public RecyclerView recycler;
        public Button selectAllButton;
    }

    /** The Kotlin screen's vehicle form section: dropdowns, text inputs, the auto upload switch and its buttons. */
    public static final class VehicleForm {
        /**
         * Every field here is required by bind. A missing one makes bind throw rather than return
         * a form containing nulls.
         */
        public AutoCompleteTextView typeInput, provinceInput;
        public EditText changedTextInput, vehiclePriceInput, ownerNumberInput, vehicleDateInput, ownerNationalIdInput, finalPriceInput,
                ownerOcuNumberInput, ownerCityInput, ownerOperationNumberInput, ownerAddressInput, vehicleCodeInput;
        public SwitchMaterial autoUploadSwitch;
        public Button cancelButton;
        public CheckBox allCheckBox;
    }

    public static NearbyBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching. With a null parent, LayoutInflater gives the
        // root no layout params from one.
        return inflate(inflater, null, false);
    }

    public static NearbyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the addView below does the attaching. parent must be
        // non-null when attachToParent is true, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_document_upload, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NearbyBinding bind(View view) {
        // Created before the lookups because the chain writes straight into their fields. They are
        // reachable only through the returned binding.
        DocumentList list = new DocumentList();
        VehicleForm form = new VehicleForm();
        // id is overwritten just before each lookup. When the chain stops on a null, id holds the
        // id of that first missing view, and the message names it.
        int id = 0;
        // Declared without values. Java's definite-assignment rules still accept their use in the
        // constructor call, because each is assigned in a conjunct that must have run for the
        // whole condition to be true.
        ImageView previewImage;
        Button doneButton, searchButton, clearButton, submitButton;
        TextView stepLabel, actionLabel;
        ViewAnimator stepPager;
        // Typed as plain View because they are only handed to the nested bind methods.
        View formHolder, documentsList;
        LinearLayout documentsContainer;
        // Example: with every view present except searchButton, the chain stops at searchButton,
        // clearButton and the later views are never looked up, and the message names searchButton.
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
                && (clearButton = ViewBindings.findChildViewById(view, id = R.id.clearButton)) != null
                && (stepLabel = ViewBindings.findChildViewById(view, id = R.id.stepLabel)) != null
                && (actionLabel = ViewBindings.findChildViewById(view, id = R.id.actionLabel)) != null
                && (stepPager = ViewBindings.findChildViewById(view, id = R.id.stepPager)) != null
                && (formHolder = ViewBindings.findChildViewById(view, id = R.id.formHolder)) != null
                && (documentsContainer = ViewBindings.findChildViewById(view, id = R.id.documentsContainer)) != null
                && (documentsList = ViewBindings.findChildViewById(view, id = R.id.documentsList)) != null
                && (submitButton = ViewBindings.findChildViewById(view, id = R.id.submitButton)) != null) {
            // The root cast throws ClassCastException for a root that is not a LinearLayout.
            // ReplayOverlayHolder.bind can still throw its own NullPointerException if the form
            // page lacks a child, even though this chain succeeded.
            return new NearbyBinding((LinearLayout) view, previewImage, list, form, doneButton, searchButton, clearButton, stepLabel, actionLabel,
                    stepPager, ReplayOverlayHolder.bind(formHolder), documentsContainer, FragmentVehicleListBinding.bind(documentsList), submitButton);
        }
        // Reached only when some lookup returned null. getResourceName turns the stored id into a
        // package:type/name string.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
