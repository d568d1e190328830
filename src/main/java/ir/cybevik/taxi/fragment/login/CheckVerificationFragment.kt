/*
 * Runs the code-entry step of a phone login. onCreateView reads the arguments, fills the message,
 * hands each button and the keyboard action to a listener object that calls back into this
 * fragment, and starts the resend countdown. verifyCode shows the loader and posts the code, with
 * checkCallback taking the reply. onDestroy cancels the countdown and tells the host only when the
 * fragment is really being removed.
 */
package ir.cybevik.taxi.fragment.login

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.di.VehicleDocumentApi
import app.login.listeners.ReCallCallback
import app.login.listeners.ResendCountDownTimer
import app.login.listeners.VerificationClickListener
import app.login.listeners.VerificationEditorActionListener
import app.network.RequestBuilder
import app.prefs.ApiEndpoints
import app.ui.view.ViewUtils
import app.util.DbUtils
import ir.cybevik.taxi.R

/**
 * The code the server sent by SMS is typed here and checked (args mobileNumber, voipLineNumber,
 * callLoginExplanation). Until the server's repeat time has passed a countdown shows; then login
 * by call (when there is a call line) or a resend is offered.
 */
class CheckVerificationFragment : Fragment() {

    /** The host, told when a login screen is removed. */
    interface OnVerificationFragmentDestroyedListener {
        fun onVerificationFragmentDestroyed()
    }

    lateinit var binding: CheckVerificationBinding
    lateinit var phoneNumber: String
    @JvmField var voipLineNumber = 0
    lateinit var callLoginExplanation: String
    /**
     * Starts empty, and verifyCode sends whatever it holds, so an unset code is posted as an empty
     * string.
     */
    @JvmField var code = ""
    /**
     * Stays unset until startTimer runs, which is why onDestroy checks isInitialized before
     * cancelling.
     */
    lateinit var countDownTimer: CountDownTimer

    /** Replies of the code check (mode 0) and of a resend (mode 1). */
    @JvmField val checkCallback = ReCallCallback(this, 0)
    @JvmField val resendCallback = ReCallCallback(this, 1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckVerificationBinding.bind(inflater.inflate(R.layout.fragment_check_verification, container, false))
        val args = requireArguments()
        // orEmpty turns a missing argument into an empty string, so the lateinit field is always
        // set here.
        phoneNumber = args.getString("mobileNumber").orEmpty()
        // getInt gives 0 when the argument is missing.
        voipLineNumber = args.getInt("voipLineNumber")
        callLoginExplanation = args.getString("callLoginExplanation").orEmpty()
        binding.verificationMessage.text = getString(R.string.verification_message, DbUtils.localizeDigits(phoneNumber))
        // One listener class serves all four buttons, and the number picks the action: 3 submits,
        // 0 logs in by call, 1 resends and 2 edits the number.
        binding.submitButton.setOnClickListener(VerificationClickListener(this, 3))
        binding.loginWithCallButton.setOnClickListener(VerificationClickListener(this, 0))
        binding.resendButton.setOnClickListener(VerificationClickListener(this, 1))
        binding.editNumberButton.setOnClickListener(VerificationClickListener(this, 2))
        binding.codeEditText.setOnEditorActionListener(VerificationEditorActionListener(this))
        ViewUtils.applyEdgeToEdge(binding.root)
        // This runs on every view creation, so a recreated view starts a fresh countdown from the
        // stored repeat time.
        startTimer()
        return binding.root
    }

    /** Counts down the repeat time (seconds) the server last gave before resend is allowed. */
    fun startTimer() {
        val seconds = VehicleDocumentApi.getPreferences().preferences.getInt("repeatTime", 0)
        // The 1000L makes the product a Long. A repeatTime of 90 gives 90000 ms. A missing key
        // gives 0 ms, a timer that finishes right away.
        countDownTimer = ResendCountDownTimer(seconds * 1000L, this).start()
    }

    /** Sends the typed code (set by the listeners) with the phone number; the reply goes to checkCallback. */
    fun verifyCode() {
        // The flipper switches to child 1 and the animation starts before the request goes out, so
        // the wait shows at once.
        binding.viewFlipper.displayedChild = 1
        binding.lottieView.play()
        val request = RequestBuilder.forUrl(ApiEndpoints.phoneCheckUrl)
        request.addString("phoneNumber", phoneNumber)
        request.addString("scope", "taxi")
        request.addString("code", code)
        // The domain sent is the running app's package name.
        request.addString("domain", VehicleDocumentApi.context.packageName)
        request.callback = checkCallback
        request.send()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::countDownTimer.isInitialized) countDownTimer.cancel()
        // A host that does not implement the interface is skipped by as? rather than causing a
        // ClassCastException.
        if (isRemoving) (activity as? OnVerificationFragmentDestroyedListener)?.onVerificationFragmentDestroyed()
    }
}
