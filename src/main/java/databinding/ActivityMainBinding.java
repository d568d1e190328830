/*
 * Turns the inflated main layout into one object whose fields are its drawer, header texts,
 * switches and menu rows, so no further lookups are needed. Every inflate overload ends in bind.
 * bind finds each view by ID under the root and builds the binding only when all of them are
 * present; otherwise it throws with a resource name. The root DrawerLayout is stored twice, as
 * root and as drawerLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.cybevik.taxi.R;

/**
 * Binding of activity_main: the drawer, its header texts and the menu rows MainActivity wires.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final DrawerLayout root;
    public final DrawerLayout drawerLayout;
    public final ImageView drawerImage;
    public final TextView titleText;
    public final TextView nameText;
    public final TextView versionText;
    public final SwitchCompat darkModeSwitch;
    public final LinearLayout manualServiceItem;
    public final LinearLayout referralItem;
    public final LinearLayout rewardPlansItem;
    public final LinearLayout driverFinanceItem;
    /**
     * The numbered rows have gaps, for example there is no menuItem1, menuItem8 or menuItem17. A
     * new row must be added to the fields, the constructor and bind together, in the same position
     * in each.
     */
    public final LinearLayout menuItem0;
    public final LinearLayout menuItem2;
    public final LinearLayout menuItem3;
    public final LinearLayout menuItem4;
    public final LinearLayout menuItem5;
    public final LinearLayout menuItem6;
    public final LinearLayout menuItem7;
    public final LinearLayout menuItem9;
    public final LinearLayout menuItem13;
    public final LinearLayout menuItem14;
    public final LinearLayout menuItem15;
    public final LinearLayout menuItem16;
    public final LinearLayout menuItem18;
    public final LinearLayout menuItem19;
    public final SwitchCompat availabilityToggle;
    public final ImageView logoutButton;

    /**
     * The arguments follow the field order exactly. With twenty LinearLayouts in a row, a swapped
     * pair still compiles and puts a row under the wrong name.
     */
    public ActivityMainBinding(DrawerLayout root, DrawerLayout drawerLayout, ImageView drawerImage, TextView titleText, TextView nameText, TextView versionText, SwitchCompat darkModeSwitch, LinearLayout manualServiceItem, LinearLayout referralItem, LinearLayout rewardPlansItem, LinearLayout driverFinanceItem, LinearLayout menuItem0, LinearLayout menuItem2, LinearLayout menuItem3, LinearLayout menuItem4, LinearLayout menuItem5, LinearLayout menuItem6, LinearLayout menuItem7, LinearLayout menuItem9, LinearLayout menuItem13, LinearLayout menuItem14, LinearLayout menuItem15, LinearLayout menuItem16, LinearLayout menuItem18, LinearLayout menuItem19, SwitchCompat availabilityToggle, ImageView logoutButton) {
        this.root = root;
        this.drawerLayout = drawerLayout;
        this.drawerImage = drawerImage;
        this.titleText = titleText;
        this.nameText = nameText;
        this.versionText = versionText;
        this.darkModeSwitch = darkModeSwitch;
        this.manualServiceItem = manualServiceItem;
        this.referralItem = referralItem;
        this.rewardPlansItem = rewardPlansItem;
        this.driverFinanceItem = driverFinanceItem;
        this.menuItem0 = menuItem0;
        this.menuItem2 = menuItem2;
        this.menuItem3 = menuItem3;
        this.menuItem4 = menuItem4;
        this.menuItem5 = menuItem5;
        this.menuItem6 = menuItem6;
        this.menuItem7 = menuItem7;
        this.menuItem9 = menuItem9;
        this.menuItem13 = menuItem13;
        this.menuItem14 = menuItem14;
        this.menuItem15 = menuItem15;
        this.menuItem16 = menuItem16;
        this.menuItem18 = menuItem18;
        this.menuItem19 = menuItem19;
        this.availabilityToggle = availabilityToggle;
        this.logoutButton = logoutButton;
    }

    /**
     * Returns the DrawerLayout, which is the top of the inflated tree.
     */
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflates without attaching, so the parent only supplies layout parameters for the root.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * With a null parent, LayoutInflater builds no layout parameters from the root's layout_
     * attributes.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand afterwards. That way
        // the returned view is the layout root rather than the parent, and bind receives the
        // DrawerLayout.
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Requires a view inflated from activity_main. The root is cast to DrawerLayout, which throws
     * ClassCastException for any other view, and every listed child must exist below it.
     */
    public static ActivityMainBinding bind(View view) {
        // Each lookup assigns its resource ID here before searching, and the exception message is
        // built from the value held when the check fails.
        int id = 0;
        // The drawer is the root itself: findChildViewById only searches below it.
        DrawerLayout drawerLayout = (DrawerLayout) view;
        // findChildViewById searches the subtree under view and returns null when no descendant
        // has the ID. The typed assignment then casts, so a view of the wrong type throws
        // ClassCastException.
        ImageView drawerImage = ViewBindings.findChildViewById(view, id = R.id.drawerImage);
        TextView titleText = ViewBindings.findChildViewById(view, id = R.id.titleText);
        TextView nameText = ViewBindings.findChildViewById(view, id = R.id.nameText);
        TextView versionText = ViewBindings.findChildViewById(view, id = R.id.versionText);
        SwitchCompat darkModeSwitch = ViewBindings.findChildViewById(view, id = R.id.darkModeSwitch);
        LinearLayout manualServiceItem = ViewBindings.findChildViewById(view, id = R.id.manualServiceItem);
        LinearLayout referralItem = ViewBindings.findChildViewById(view, id = R.id.referralItem);
        LinearLayout rewardPlansItem = ViewBindings.findChildViewById(view, id = R.id.rewardPlansItem);
        LinearLayout driverFinanceItem = ViewBindings.findChildViewById(view, id = R.id.driverFinanceItem);
        LinearLayout menuItem0 = ViewBindings.findChildViewById(view, id = R.id.menuItem0);
        LinearLayout menuItem2 = ViewBindings.findChildViewById(view, id = R.id.menuItem2);
        LinearLayout menuItem3 = ViewBindings.findChildViewById(view, id = R.id.menuItem3);
        LinearLayout menuItem4 = ViewBindings.findChildViewById(view, id = R.id.menuItem4);
        LinearLayout menuItem5 = ViewBindings.findChildViewById(view, id = R.id.menuItem5);
        LinearLayout menuItem6 = ViewBindings.findChildViewById(view, id = R.id.menuItem6);
        LinearLayout menuItem7 = ViewBindings.findChildViewById(view, id = R.id.menuItem7);
        LinearLayout menuItem9 = ViewBindings.findChildViewById(view, id = R.id.menuItem9);
        LinearLayout menuItem13 = ViewBindings.findChildViewById(view, id = R.id.menuItem13);
        LinearLayout menuItem14 = ViewBindings.findChildViewById(view, id = R.id.menuItem14);
        LinearLayout menuItem15 = ViewBindings.findChildViewById(view, id = R.id.menuItem15);
        LinearLayout menuItem16 = ViewBindings.findChildViewById(view, id = R.id.menuItem16);
        LinearLayout menuItem18 = ViewBindings.findChildViewById(view, id = R.id.menuItem18);
        LinearLayout menuItem19 = ViewBindings.findChildViewById(view, id = R.id.menuItem19);
        SwitchCompat availabilityToggle = ViewBindings.findChildViewById(view, id = R.id.availabilityToggle);
        ImageView logoutButton = ViewBindings.findChildViewById(view, id = R.id.logoutButton);
        // All lookups run first and are checked together, so one missing view rejects the whole
        // binding and no partial binding is returned.
        if (drawerImage != null && titleText != null && nameText != null && versionText != null && darkModeSwitch != null && manualServiceItem != null && referralItem != null && rewardPlansItem != null && driverFinanceItem != null && menuItem0 != null && menuItem2 != null && menuItem3 != null && menuItem4 != null && menuItem5 != null && menuItem6 != null && menuItem7 != null && menuItem9 != null && menuItem13 != null && menuItem14 != null && menuItem15 != null && menuItem16 != null && menuItem18 != null && menuItem19 != null && availabilityToggle != null && logoutButton != null) {
            // The view is passed twice, as root and as the drawerLayout cast above, so both fields
            // hold the same object.
            return new ActivityMainBinding((DrawerLayout) view, drawerLayout, drawerImage, titleText, nameText, versionText, darkModeSwitch, manualServiceItem, referralItem, rewardPlansItem, driverFinanceItem, menuItem0, menuItem2, menuItem3, menuItem4, menuItem5, menuItem6, menuItem7, menuItem9, menuItem13, menuItem14, menuItem15, menuItem16, menuItem18, menuItem19, availabilityToggle, logoutButton);
        }
        // getResourceName turns the stored ID into a name of the form package:id/entry, and throws
        // Resources.NotFoundException for an ID it does not know.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
