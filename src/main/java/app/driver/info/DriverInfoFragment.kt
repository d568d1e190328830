/*
 * Shows the driver's profile and payment details, reading each value from the preferences exposed
 * by the pref manager and passing digits through formatDigits before display. onCreateView
 * inflates and binds the layout, fills every field once, and attaches ActionClickListener
 * instances with a distinct index to the edit icons. bindCarInfo fills car type and plaque, and
 * onResume calls it again so those two fields are re-read on each return. Every other field is
 * filled only when the view is created.
 */
package app.driver.info

import android.content.SharedPreferences
import android.os.Bundle
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.fragment.app.Fragment
import app.databinding.ChargeLayoutBinding
import app.di.VehicleDocumentApi
import app.floatwindow.ClickHandler
import app.service.ui.ResponseCallback
import app.util.formatCardNumber
import app.util.formatDigits
import ir.cybevik.taxi.R

class DriverInfoFragment : Fragment() {

    /**
     * Set in onCreateView, so onResume's call to bindCarInfo finds it assigned, because onResume
     * runs after the view is created.
     */
    lateinit var binding: ChargeLayoutBinding

    @JvmField val handler: ResponseCallback = ResponseCallback(1)

    /**
     * A missing key yields an empty string, and only the plaque goes through formatDigits.
     */
    fun bindCarInfo() {
        binding.carTypeText.text = (VehicleDocumentApi.getPrefManager().preferences as SharedPreferences)
            .getString("carTypeName", "").toString()
        binding.plaqueText.text = formatDigits(
            (VehicleDocumentApi.getPrefManager().preferences as SharedPreferences)
                .getString("carPlaque", "").toString()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.charge_layout, container, false)
        binding = ChargeLayoutBinding.bind(view)

        e_2.J(binding.root, VehicleDocumentApi.getTypeface())

        binding.nameText.text = VehicleDocumentApi.getPrefManager().getName()
        // The code is converted to a string and digit-formatted, then placed after a leading space
        // and label.
        binding.codeText.text = " کد ${formatDigits(VehicleDocumentApi.getPrefManager().getCode().toString())}"

        bindCarInfo()

        binding.mobileText.text = formatDigits(
            (VehicleDocumentApi.getPrefManager().preferences as SharedPreferences)
                .getString("mobileDriver", "")
        )
        binding.nationalCodeText.text = formatDigits(
            (VehicleDocumentApi.getPrefManager().preferences as SharedPreferences)
                .getString("nationlCode", "").toString()
        )
        // Trimming means a whitespace-only card number also shows the prompt; otherwise the number
        // is grouped by formatCardNumber before its digits are formatted.
        binding.cardNumberText.text = if ((VehicleDocumentApi.getPrefManager().preferences as SharedPreferences)
                .getString("driverCardNo", "").toString().trim().isEmpty()
        ) {
            " برای ثبت شماره کارت کلیک کنید "
        } else {
            " " + formatDigits(
                formatCardNumber(
                    (VehicleDocumentApi.getPrefManager().preferences as SharedPreferences)
                        .getString("driverCardNo", "").toString()
                )
            )
        }
        // The holder name is padded with a space on each side.
        binding.accountHolderText.text = " " + (VehicleDocumentApi.getPrefManager().preferences as SharedPreferences)
            .getString("driverAccountHolderName", "") + " "
        binding.secondMobileText.text = if ((VehicleDocumentApi.getPrefManager().preferences as SharedPreferences)
                .getString("mobileDriver2", "").toString().trim().isEmpty()
        ) {
            " برای ثبت شماره موبایل دوم کلیک کنید "
        } else {
            formatDigits(
                (VehicleDocumentApi.getPrefManager().preferences as SharedPreferences)
                    .getString("mobileDriver2", "").toString()
            )
        }
        // Indexes 0 to 3 pick the action: second mobile, mobile, IBAN and card.
        binding.editSecondMobileIcon.setOnClickListener(ActionClickListener(this, 0))
        // The stored IBAN is shown after a literal IR prefix.
        binding.ibanText.text = buildSpannedString {
            append("IR ")
            append(formatDigits(VehicleDocumentApi.getPrefManager().getIban()))
        }

        binding.editMobileIcon.setOnClickListener(ActionClickListener(this, 1))

        binding.editIbanIcon.setOnClickListener(ActionClickListener(this, 2))

        // The card and the layout share one listener
        val clickHandler = ClickHandler(3)
        binding.actionCard.setOnClickListener(clickHandler)
        binding.actionLayout.setOnClickListener(clickHandler)
        // The card icon gets its own ActionClickListener, separate from the ClickHandler shared by
        // the card and layout.
        binding.editCardIcon.setOnClickListener(ActionClickListener(this, 3))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        bindCarInfo()
    }
}
