/*
 * Inflates and binds vehicle_form_section into one holder for its dropdowns, text fields, plate
 * layouts, owner check box, switch, error text and next button. bind checks the children in a
 * fixed order inside a labelled block. It leaves the block with break at the first missing child,
 * and otherwise returns the finished binding from inside the block. The inflate overloads inflate
 * without attaching, attach by hand when asked, then call bind. NearbyBinding reaches this class
 * by calling bind on its formHolder child.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import ir.cybevik.taxi.R;

/**
 * Binding of R.layout.vehicle_form_section, the vehicle form page of the add-vehicle sheet: the
 * car class and brand dropdowns, colour, production year, VIN, the Iran plate and the motorcycle
 * plate, the owner fields with the "driver is the owner" box, the active-vehicle switch, the form
 * error and the next button.
 */
public final class ReplayOverlayHolder implements ViewBinding {
    public final LinearLayout root;
    public final AutoCompleteTextView carClassField;
    public final AutoCompleteTextView carBrandField;
    public final EditText colorField;
    public final EditText productionYearField;
    public final EditText vinField;
    public final LinearLayout iranPlateLayout;
    public final EditText plaqueTwoField;
    public final EditText plaqueLetterField;
    public final EditText plaqueThreeField;
    public final EditText plaqueIranField;
    public final LinearLayout motorPlateLayout;
    public final EditText motorPlaqueThreeField;
    public final EditText motorPlaqueFiveField;
    public final CheckBox driverOwnerCheckBox;
    public final EditText ownerNameField;
    public final EditText ownerNationalCodeField;
    public final SwitchMaterial autoRenewSwitch;
    public final TextView errorText;
    public final Button nextButton;
    /** The class and brand dropdowns, by the names DropDownClickListener opens them with. */
    public final AutoCompleteTextView firstDropdown;
    public final AutoCompleteTextView secondDropdown;

    /**
     * Takes the root and nineteen child views with no null checks. bind is the path that
     * guarantees none of them is null.
     */
    public ReplayOverlayHolder(LinearLayout root, AutoCompleteTextView carClassField, AutoCompleteTextView carBrandField, EditText colorField, EditText productionYearField, EditText vinField, LinearLayout iranPlateLayout, EditText plaqueTwoField, EditText plaqueLetterField, EditText plaqueThreeField, EditText plaqueIranField, LinearLayout motorPlateLayout, EditText motorPlaqueThreeField, EditText motorPlaqueFiveField, CheckBox driverOwnerCheckBox, EditText ownerNameField, EditText ownerNationalCodeField, SwitchMaterial autoRenewSwitch, TextView errorText, Button nextButton) {
        this.root = root;
        this.carClassField = carClassField;
        this.carBrandField = carBrandField;
        this.colorField = colorField;
        this.productionYearField = productionYearField;
        this.vinField = vinField;
        this.iranPlateLayout = iranPlateLayout;
        this.plaqueTwoField = plaqueTwoField;
        this.plaqueLetterField = plaqueLetterField;
        this.plaqueThreeField = plaqueThreeField;
        this.plaqueIranField = plaqueIranField;
        this.motorPlateLayout = motorPlateLayout;
        this.motorPlaqueThreeField = motorPlaqueThreeField;
        this.motorPlaqueFiveField = motorPlaqueFiveField;
        this.driverOwnerCheckBox = driverOwnerCheckBox;
        this.ownerNameField = ownerNameField;
        this.ownerNationalCodeField = ownerNationalCodeField;
        this.autoRenewSwitch = autoRenewSwitch;
        this.errorText = errorText;
        this.nextButton = nextButton;
        // These are plain reference assignments. firstDropdown and carClassField are the same
        // view, as are secondDropdown and carBrandField, so changes made through either name
        // affect one widget.
        this.firstDropdown = carClassField;
        this.secondDropdown = carBrandField;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ReplayOverlayHolder inflate(LayoutInflater inflater) {
        // No parent and no attaching. With a null parent, LayoutInflater gives the inflated root
        // no layout params from one.
        return inflate(inflater, null, false);
    }

    public static ReplayOverlayHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated without attaching. The addView below does the attaching, and it throws
        // NullPointerException if attachToParent is true while parent is null.
        View view = inflater.inflate(R.layout.vehicle_form_section, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ReplayOverlayHolder bind(View view) {
        // Declared outside the block so that the throw after it can still read the id of the
        // lookup that failed.
        int id;
        // Every null check breaks out of this label, and the only normal exit is the return at its
        // end. Falling past the block therefore always means a required view was missing.
        missingId: {
            // Each step sets id before its lookup, so id always matches the view being checked.
            id = R.id.carClassField;
            AutoCompleteTextView carClassField = ViewBindings.findChildViewById(view, id);
            if (carClassField == null) {
                break missingId;
            }
            id = R.id.carBrandField;
            AutoCompleteTextView carBrandField = ViewBindings.findChildViewById(view, id);
            if (carBrandField == null) {
                break missingId;
            }
            id = R.id.colorField;
            EditText colorField = ViewBindings.findChildViewById(view, id);
            if (colorField == null) {
                break missingId;
            }
            id = R.id.productionYearField;
            EditText productionYearField = ViewBindings.findChildViewById(view, id);
            if (productionYearField == null) {
                break missingId;
            }
            id = R.id.vinField;
            EditText vinField = ViewBindings.findChildViewById(view, id);
            if (vinField == null) {
                break missingId;
            }
            id = R.id.iranPlateLayout;
            LinearLayout iranPlateLayout = ViewBindings.findChildViewById(view, id);
            if (iranPlateLayout == null) {
                break missingId;
            }
            id = R.id.plaqueTwoField;
            EditText plaqueTwoField = ViewBindings.findChildViewById(view, id);
            if (plaqueTwoField == null) {
                break missingId;
            }
            id = R.id.plaqueLetterField;
            EditText plaqueLetterField = ViewBindings.findChildViewById(view, id);
            if (plaqueLetterField == null) {
                break missingId;
            }
            id = R.id.plaqueThreeField;
            EditText plaqueThreeField = ViewBindings.findChildViewById(view, id);
            if (plaqueThreeField == null) {
                break missingId;
            }
            id = R.id.plaqueIranField;
            EditText plaqueIranField = ViewBindings.findChildViewById(view, id);
            if (plaqueIranField == null) {
                break missingId;
            }
            id = R.id.motorPlateLayout;
            LinearLayout motorPlateLayout = ViewBindings.findChildViewById(view, id);
            // Example: a layout that has everything up to plaqueIranField but no motorPlateLayout
            // breaks here with id equal to R.id.motorPlateLayout, and the remaining lookups never
            // run.
            if (motorPlateLayout == null) {
                break missingId;
            }
            id = R.id.motorPlaqueThreeField;
            EditText motorPlaqueThreeField = ViewBindings.findChildViewById(view, id);
            if (motorPlaqueThreeField == null) {
                break missingId;
            }
            id = R.id.motorPlaqueFiveField;
            EditText motorPlaqueFiveField = ViewBindings.findChildViewById(view, id);
            if (motorPlaqueFiveField == null) {
                break missingId;
            }
            id = R.id.driverOwnerCheckBox;
            CheckBox driverOwnerCheckBox = ViewBindings.findChildViewById(view, id);
            if (driverOwnerCheckBox == null) {
                break missingId;
            }
            id = R.id.ownerNameField;
            EditText ownerNameField = ViewBindings.findChildViewById(view, id);
            if (ownerNameField == null) {
                break missingId;
            }
            id = R.id.ownerNationalCodeField;
            EditText ownerNationalCodeField = ViewBindings.findChildViewById(view, id);
            if (ownerNationalCodeField == null) {
                break missingId;
            }
            // findChildViewById is generic, so the cast to SwitchMaterial happens at this
            // assignment. A view of another class under this id throws ClassCastException here
            // rather than returning null.
            id = R.id.autoRenewSwitch;
            SwitchMaterial autoRenewSwitch = ViewBindings.findChildViewById(view, id);
            if (autoRenewSwitch == null) {
                break missingId;
            }
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(view, id);
            if (errorText == null) {
                break missingId;
            }
            // nextButton is the last required view. Adding a required view means a new step in
            // this block and a new constructor argument.
            id = R.id.nextButton;
            Button nextButton = ViewBindings.findChildViewById(view, id);
            if (nextButton == null) {
                break missingId;
            }
            // Reached only when all nineteen lookups succeeded. The cast requires the root to be a
            // LinearLayout.
            return new ReplayOverlayHolder((LinearLayout) view, carClassField, carBrandField, colorField, productionYearField, vinField, iranPlateLayout, plaqueTwoField, plaqueLetterField, plaqueThreeField, plaqueIranField, motorPlateLayout, motorPlaqueThreeField, motorPlaqueFiveField, driverOwnerCheckBox, ownerNameField, ownerNationalCodeField, autoRenewSwitch, errorText, nextButton);
        }
        // getResourceName turns the failing id into a package:type/name string. The lookups after
        // the missing view never ran.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
