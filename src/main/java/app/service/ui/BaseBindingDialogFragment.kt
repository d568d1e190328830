package app.service.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Base class that manages:
 * - A custom style for the entire dialog
 * - A single ViewBinding for inflating and referencing views
 * - Overridden onCreateDialog to set the content view
 */
abstract class BaseBindingDialogFragment<T : ViewBinding> : DialogFragment() {


    var binding: T? = null

    /**
     * Final, so every subclass gets the same window setup. The binding is created here, before
     * onCreateView runs.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), 2131886381)

        // Stored before bindViews runs, since bindViews reads binding.
        val b = createBinding(layoutInflater)
            .also { binding = it }


        dialog.setContentView(b.root)
        dialog.window?.apply {
            // Set window background transparent
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // attributes is reassigned so the window applies the changed values. Reading and
            // changing the fields alone does not update the window.
            attributes = attributes?.apply {
                gravity = Gravity.CENTER
                // Set dim amount (0 = no dim, 1 = completely dark)
                dimAmount = 0.8f
                // Set custom width
                width = ViewGroup.LayoutParams.MATCH_PARENT
                windowAnimations = 2131886384
            }
        }
        // Prevent closing by back press or touch outside
        isCancelable = false
        // Called last, once the content view and window attributes are set.
        bindViews()
        return dialog
    }

    final override fun onDestroyView() {
        // Final, so subclasses cannot skip clearing the binding once the view is destroyed.
        binding = null
        super.onDestroyView()
    }


    /**
     * Create and return the ViewBinding for your dialog’s layout.
     */
    abstract fun createBinding(inflater: LayoutInflater): T

    /**
     * Bind click listeners or other logic to your binding's views.
     */
    abstract fun bindViews()
}
