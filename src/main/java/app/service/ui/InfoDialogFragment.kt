/*
 * A message dialog built on BaseBindingDialogFragment. The caller must set message and the
 * optional primary and secondary actions before the dialog is created, because bindViews reads
 * them once inside onCreateDialog. Each action that is present gets its text and a
 * SheetButtonListener with index 0 or 1; a missing action hides its button.
 */
package app.service.ui

import android.content.Context
import android.support.v4.media.session.e_2
import android.view.LayoutInflater
import android.view.View
import app.viewbinding.DialogBinding3
import ir.cybevik.taxi.app.MyApplication
import app.di.VehicleDocumentApi

class InfoDialogFragment : BaseBindingDialogFragment<DialogBinding3>() {

    companion object {
        const val DEFAULT_KIND = 0
    }

    @JvmField var message: String = ""
    @JvmField var primaryAction: ActionButtonModel? = null
    @JvmField var secondaryAction: ActionButtonModel? = null
    override fun createBinding(inflater: LayoutInflater): DialogBinding3 {
        return DialogBinding3.inflate(inflater)
    }


    override fun bindViews() {
        // Apply the UI style to the root
        val b = binding!!
        val root = b.root
        val context: Context = MyApplication.appContext
        e_2.J(root, VehicleDocumentApi.getMediumTypeface())

        // set message
        b.messageText.text = message

        // Show or hide the primary and secondary actions
        if (primaryAction != null) {
            b.primaryButton.text = primaryAction!!.text
            b.primaryButton.setOnClickListener(SheetButtonListener(this, 0))
        } else {
            b.primaryButton.visibility = View.GONE
            // The divider is hidden when either action is missing, so it appears only when both
            // buttons show.
            b.buttonDivider.visibility = View.GONE
        }
        if (secondaryAction != null) {
            b.secondaryButton.text = secondaryAction!!.text
            b.secondaryButton.setOnClickListener(SheetButtonListener(this, 1))
        } else {
            b.secondaryButton.visibility = View.GONE
            b.buttonDivider.visibility = View.GONE
        }

    }
}
