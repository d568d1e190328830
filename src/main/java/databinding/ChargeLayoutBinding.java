/*
 * Groups the views of the driver finance screens into final fields fixed at construction; there is
 * no inflate or bind method, so the caller must find every view and pass it in, and nothing here
 * checks those arguments for null.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the driver finance screens: kilometer input, loading flipper, account texts and button.
 */
public final class ChargeLayoutBinding implements ViewBinding {
    public final View root;
    public final EditText kilometerInput;
    public final ViewFlipper flipper;
    public final CustomLottieView lottieView;
    public final TextView txtAccountName;
    public final TextView txtCardNumber;
    public final TextView txtSecondMobile;
    public final Button button;

    /**
     * Stores each argument exactly as given, so a null passed in stays null in its field for the
     * life of the object.
     */
    public ChargeLayoutBinding(View root, EditText kilometerInput, ViewFlipper flipper, CustomLottieView lottieView, TextView txtAccountName, TextView txtCardNumber, TextView txtSecondMobile, Button button) {
        this.root = root;
        this.kilometerInput = kilometerInput;
        this.flipper = flipper;
        this.lottieView = lottieView;
        this.txtAccountName = txtAccountName;
        this.txtCardNumber = txtCardNumber;
        this.txtSecondMobile = txtSecondMobile;
        this.button = button;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
