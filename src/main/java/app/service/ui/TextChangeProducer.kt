package app.service.ui

import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class TextChangeProducer(
    val viewModel: ServiceViewModelBase,
) {

    /**
     * The caller must only use this while the binding is set; the !! below throws if it is null.
     */
    suspend operator fun invoke(producerScope: ProducerScope<*>) {
        val view = (viewModel.binding!!.inputField as EditText)

        val listener = TextWatcherListener(
            0,
            producerScope
        )
        // Attach the listener
        view.addTextChangedListener(listener)

        val remover = TextWatcherAdapter(
            viewModel,
            listener,
            0
        )

        // Clean up when the channel is closed
        producerScope.awaitClose(remover)
    }
}
