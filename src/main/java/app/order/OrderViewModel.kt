/*
 * Keeps the order submit state across configuration changes; writers use the mutable state, and
 * observers get a read-only view of the same object.
 */
package app.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.SubmitState

/**
 * The manual order form's model: [state] receives the submit results (DispatchingFunction1 23),
 * which OrderFragment observes as [orderState].
 */
class OrderViewModel : ViewModel() {
    @JvmField val state = MutableLiveData<SubmitState>()

    val orderState: LiveData<SubmitState> get() = state
}
