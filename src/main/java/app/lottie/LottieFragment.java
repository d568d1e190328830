/*
 * onCreateView inflates the layout and reads both lazy arguments. It then fills the guide, the
 * card suggestions and the price, and wires the focus and click listeners before showing the form
 * child. The binding and database are stored on the fragment so the listeners and paymentCallback
 * can reach them later.
 */
package app.lottie;

import android.os.Bundle;
import android.support.v4.media.session.e_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import alerts.FormattingTextWatcher;
import app.adapters.ArgumentCallback;
import app.checks.NullChecks;
import app.databinding.FragmentCardDepositBinding;
import app.di.VehicleDocumentApi;
import app.util.DbUtils;
import ir.cybevik.taxi.room.MyDB;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The card-to-card deposit form ("FormFragment"): the driver reports a deposit made from a bank
 * card to the company's card. Arguments: "atmObj", the ATM settings JSON of the charge screen
 * (its "attentionTxt" is shown above the form), and "price", the amount picked on
 * CardResultFragment, which fills the price field. Cards used before are offered for the card
 * field. CardFormClickListener checks the form and SubmitPaymentTask sends it; the reply comes to
 * paymentCallback (ArgumentCallback 8).
 */
public final class LottieFragment extends Fragment {
    /**
     * Assigned in onCreateView; getBinding throws until then, so callers must wait for the view.
     */
    public FragmentCardDepositBinding binding;
    public MyDB database;
    /**
     * Each lazy reads its argument on the first getValue and keeps the result for later calls.
     */
    public final Lazy atmObj = LazyKt.lazy(new ArgumentLoader(this, 0));
    public final Lazy price = LazyKt.lazy(new ArgumentLoader(this, 1));
    public final ArgumentCallback paymentCallback = new ArgumentCallback(8, this);

    public final FragmentCardDepositBinding getBinding() {
        FragmentCardDepositBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCardDepositBinding binding = FragmentCardDepositBinding.inflate(inflater, container);
        this.binding = binding;
        this.database = VehicleDocumentApi.getDatabase();
        e_2.I(binding.root);
        e_2.J(binding.root, VehicleDocumentApi.getMediumTypeface());

        // optString returns an empty string for a missing key, which hides the guide row.
        String guide = ((JSONObject) this.atmObj.getValue()).optString("attentionTxt");
        binding.guideText.setText(guide);
        binding.guideText.setVisibility(guide.isEmpty() ? View.GONE : View.VISIBLE);

        // Previously saved card numbers are loaded synchronously and offered as dropdown
        // suggestions.
        binding.cardNumberInput.setAdapter(new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_dropdown_item_1line, this.database.cardNumberDao().getCardNumbers()));
        // Mode 1 writes the card number in blocks of four, mode 0 groups the price's thousands.
        binding.cardNumberInput.addTextChangedListener(new FormattingTextWatcher(binding.cardNumberInput, 1));
        binding.priceInput.addTextChangedListener(new FormattingTextWatcher(binding.priceInput, 0));
        // The watcher is attached before setText, so a prefilled price passes through the same
        // formatting as typed input.
        String price = (String) this.price.getValue();
        // "0" and an empty value mean no amount was picked, so the field stays blank; "250000"
        // would be shown through DbUtils.formatNumber.
        if (!price.isEmpty() && !"0".equals(price)) {
            binding.priceInput.setText(DbUtils.formatNumber(price));
        }

        // The four single-line fields share mode 0; only the description uses mode 1.
        EditText[] fields = {binding.cardNumberInput, binding.bankNameInput, binding.trackingCodeInput, binding.priceInput};
        for (EditText field : fields) {
            field.setOnFocusChangeListener(new FocusScrollListener(field, 0));
        }
        binding.descriptionInput.setOnFocusChangeListener(new FocusScrollListener(binding.descriptionInput, 1));

        // CardFormClickListener mode 0 handles back and mode 1 handles submit.
        binding.backButton.setOnClickListener(new CardFormClickListener(this, 0));
        binding.submitButton.setOnClickListener(new CardFormClickListener(this, 1));
        // Child 0 is forced so a recreated view always starts on the form, not on a leftover
        // state.
        binding.viewFlipper.setDisplayedChild(0);
        return binding.root;
    }
}
