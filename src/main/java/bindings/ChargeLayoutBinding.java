package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a screen with a shown IBAN and an action button.
 */
public final class ChargeLayoutBinding implements ViewBinding {
    public final View root;
    public final TextView ibanText;
    public final Button actionButton;

    public ChargeLayoutBinding(View root, TextView ibanText, Button actionButton) {
        this.root = root;
        this.ibanText = ibanText;
        this.actionButton = actionButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
