/*
 * Builds the login-by-call screen from its arguments: the explanation text, and a dial button
 * labelled with the call line number. Clicks go to LoginWithCallClickListener, mode 0 for dialing
 * and 1 for the check, which reads the fields kept here. checkCallback is created once per
 * fragment for the check's reply. onDestroy tells the host only when the fragment is being
 * removed.
 */
package ir.cybevik.taxi.fragment.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.adapters.ArgumentCallback
import app.login.listeners.LoginWithCallClickListener
import app.ui.view.ViewUtils
import app.util.DbUtils
import ir.cybevik.taxi.R

/**
 * Login by call (args mobileNumber, voipLineNumber, callLoginExplanation): the driver dials the
 * call line, then asks the server whether the call came from this number.
 */
class LoginWithCallFragment : Fragment() {

    /** The host, told when a login screen is removed. */
    interface OnVerificationFragmentDestroyedListener {
        /**
         * This is a separate type from
         * CheckVerificationFragment.OnVerificationFragmentDestroyedListener, so a host must
         * implement this one as well to hear when this screen is removed.
         */
        fun onVerificationFragmentDestroyed()
    }

    lateinit var binding: LoginWithCallBinding
    lateinit var phoneNumber: String
    @JvmField var voipLineNumber = 0
    lateinit var callLoginExplanation: String

    /** The reply of the call check: ArgumentCallback 11 hands it to ResponseRunnable 20. */
    @JvmField val checkCallback = ArgumentCallback(11, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginWithCallBinding.bind(inflater.inflate(R.layout.fragment_login_with_call, container, false))
        val args = requireArguments()
        phoneNumber = args.getString("mobileNumber").orEmpty()
        // A missing argument reads as 0.
        voipLineNumber = args.getInt("voipLineNumber")
        callLoginExplanation = args.getString("callLoginExplanation").orEmpty()
        // The explanation is shown as given, and a missing argument shows as empty text because of
        // orEmpty.
        binding.explanationText.text = callLoginExplanation
        // The number is turned into text and passed through DbUtils.localizeDigits before it fills
        // the label, so a missing line shows 0.
        binding.dialButton.text = getString(R.string.login_call_dial, DbUtils.localizeDigits(voipLineNumber.toString()))
        // The mode number tells the shared listener class which button was pressed: 0 for dial, 1
        // for check.
        binding.dialButton.setOnClickListener(LoginWithCallClickListener(this, 0))
        binding.checkButton.setOnClickListener(LoginWithCallClickListener(this, 1))
        ViewUtils.applyEdgeToEdge(binding.root)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This does not run when the system destroys the fragment for a configuration change,
        // because isRemoving is false then. A host without the interface is skipped.
        if (isRemoving) (activity as? OnVerificationFragmentDestroyedListener)?.onVerificationFragmentDestroyed()
    }
}
