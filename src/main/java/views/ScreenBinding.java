/*
 * Holds the hire dialog's views, with each alias field set to the very object of its original.
 * nameInput is etName, mobileInput is etMobile, and lottieView and loadingView are both
 * lottieProgressBar. A change made through any name affects the one view. There is no inflate or
 * bind here, so the caller finds the views and passes them in.
 */
package views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;

import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of the hire-request dialog an AppComponent holds (kind 6, built by DialogClickListener):
 * name, mobile and description inputs, the close icon, the send button, and a flipper whose child 1
 * shows the loading animation. nameInput, mobileInput, lottieView and loadingView are the same
 * views under the names other callers read.
 */
public final class ScreenBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button button;
    public final EditText etName;
    public final EditText etMobile;
    public final EditText etDescription;
    public final ImageView imgClose;
    public final CustomLottieView lottieProgressBar;
    public final ViewFlipper viewFlipper;
    public final EditText nameInput;
    public final EditText mobileInput;
    public final CustomLottieView lottieView;
    public final CustomLottieView loadingView;

    public ScreenBinding(LinearLayout root, Button button, EditText etName, EditText etMobile, EditText etDescription,
                         ImageView imgClose, CustomLottieView lottieProgressBar, ViewFlipper viewFlipper, int kind) {
        this.root = root;
        this.button = button;
        this.etName = etName;
        this.etMobile = etMobile;
        this.etDescription = etDescription;
        this.imgClose = imgClose;
        this.lottieProgressBar = lottieProgressBar;
        this.viewFlipper = viewFlipper;
        // Aliases copy references, and every field is final, so nameInput == etName holds for the
        // whole life of the binding.
        this.nameInput = etName;
        this.mobileInput = etMobile;
        this.lottieView = lottieProgressBar;
        this.loadingView = lottieProgressBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
