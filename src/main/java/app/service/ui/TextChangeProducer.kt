/*
 * A producer block that attaches an InputWatcher to the etPrice field of the dialog's binding,
 * which must be non-null on entry. It then suspends in awaitClose until the channel closes, and at
 * that point invokes a ViewActionFunction built with the same listener.
 */
package app.service.ui

import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TextChangeProducer(
    val viewModel: DiscountDialogFragment,
) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend operator fun invoke(producerScope: ProducerScope<Any?>) {
        val view = (viewModel.binding!!.etPrice as EditText)

        val listener = InputWatcher(
            0,
            producerScope
        )
        // Attach the listener
        view.addTextChangedListener(listener)

        val remover = ViewActionFunction(
            viewModel,
            listener,
            0
        )

        // Clean up when the channel is closed
        producerScope.awaitClose { remover.invoke() }
    }
}
