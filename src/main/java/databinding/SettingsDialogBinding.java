/*
 * Gives the mute settings dialog's views a type of their own while adding no state or behaviour:
 * the constructor hands the root, five dividers, the icon and close images and six switches
 * straight to DialogBinding2.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.viewbinding.DialogBinding2;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding of the mute settings dialog (layout 2131427389) that DialogController builds: the kind 1
 * shape of DialogBinding2, which BranchingFunction reads back from the controller.
 */
public final class SettingsDialogBinding extends DialogBinding2 {
    /**
     * The arguments pass on by position, so their order must match DialogBinding2's constructor.
     */
    public SettingsDialogBinding(LinearLayout root, View divider1, View divider2, View divider3, View divider4, View divider5, ImageView iconImage, ImageView closeImage, SwitchMaterial switch1, SwitchMaterial switch2, SwitchMaterial switch3, SwitchMaterial switch4, SwitchMaterial switch5, SwitchMaterial switch6) {
        super(root, divider1, divider2, divider3, divider4, divider5, iconImage, closeImage, switch1, switch2, switch3, switch4, switch5, switch6);
    }
}
