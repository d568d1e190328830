/*
 * Serves four layouts through one class. Each constructor, and bind, fills only the fields its
 * layout has and leaves the rest null, so a caller must read only the fields set by the form that
 * built its binding. The two vehicle-row constructors put different views into the same View-typed
 * fields. bind fills the referral screen's fields and their aliases by looking each one up by ID.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.cybevik.taxi.R;
import ir.cybevik.taxi.custom_view.CustomLottieView;

/**
 * Binding of four layouts: the two vehicle rows of TripItemAdapter, whose fields are shared under
 * "XOrY" names (X for the request row, Y for the vehicle card), the three-field input dialog of
 * DialogClickListener (kind 0), and the referral screen of ReferralFragment (bind).
 */
public final class ButtonBinding implements ViewBinding {
    public final View root;
    /**
     * These fields are typed View because in one row layout a field holds a TextView and in the
     * other it may hold the CardView, so callers cast to the type they need.
     */
    public View classOrCardView, colorOrStatusText, reasonsOrPlaqueText, plaqueOrTypeText, yearOrColorText, statusOrYearText, editOrClassText, layout;
    public Button confirmButton;
    public EditText firstInput, secondInput, thirdInput;
    public ImageView closeImage;
    public CustomLottieView lottieView, lottie;
    public ViewFlipper viewFlipper;
    public LinearLayout layoutBack, layoutShare;
    public TextView txtDescription;
    // The referral screen's views under the names its reply handler (d_2) reads.
    public View loadingView, stateFlipper, activePlansCard, recyclerView;

    /**
     * Request row: classOrCardView gets the class text, and layout is the root itself.
     */
    public ButtonBinding(LinearLayout root, TextView carClass, TextView color, TextView plaque, TextView rejectReasons, TextView status, TextView tapToEdit, TextView year, int kind) {
        this.root = this.layout = root;
        this.classOrCardView = carClass;
        this.colorOrStatusText = color;
        this.plaqueOrTypeText = plaque;
        this.reasonsOrPlaqueText = rejectReasons;
        this.statusOrYearText = status;
        this.editOrClassText = tapToEdit;
        this.yearOrColorText = year;
    }

    /**
     * Vehicle card: classOrCardView is the CardView root and the class text goes to
     * editOrClassText, so the two rows keep the same view under different fields.
     */
    public ButtonBinding(CardView root, TextView carClass, TextView color, TextView plaque, TextView production, TextView status, TextView typeName, LinearLayout layout) {
        this.root = this.classOrCardView = root;
        this.editOrClassText = carClass;
        this.yearOrColorText = color;
        this.reasonsOrPlaqueText = plaque;
        this.statusOrYearText = production;
        this.colorOrStatusText = status;
        this.plaqueOrTypeText = typeName;
        this.layout = layout;
    }

    /**
     * Input dialog: the vehicle-row fields and the referral fields all stay null.
     */
    public ButtonBinding(LinearLayout root, Button confirmButton, EditText firstInput, EditText secondInput, EditText thirdInput, ImageView closeImage, CustomLottieView lottieView, ViewFlipper viewFlipper, int kind) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.closeImage = closeImage;
        this.lottieView = lottieView;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Used only by bind, which fills the fields itself.
     */
    private ButtonBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ButtonBinding bind(View view) {
        ButtonBinding b = new ButtonBinding(view);
        int id = 0;
        // The lookups run left to right and && stops at the first null, so id then holds the ID of
        // the missing view, which the exception names.
        if ((b.layoutBack = ViewBindings.findChildViewById(view, id = R.id.layoutBack)) != null
                && (b.layoutShare = ViewBindings.findChildViewById(view, id = R.id.layoutShare)) != null
                && (b.txtDescription = ViewBindings.findChildViewById(view, id = R.id.txtDescription)) != null
                && (b.viewFlipper = ViewBindings.findChildViewById(view, id = R.id.viewFlipper)) != null
                && (b.lottie = b.lottieView = ViewBindings.findChildViewById(view, id = R.id.lottieView)) != null) {
            // loadingView and stateFlipper alias the animation and the flipper already found, so
            // each pair of names reaches the same view.
            b.loadingView = b.lottie;
            b.stateFlipper = b.viewFlipper;
            // activePlansCard and recyclerView are not checked, so either one can be null when its
            // ID is absent from the layout.
            b.activePlansCard = ViewBindings.findChildViewById(view, R.id.activePlansCard);
            b.recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
            return b;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
