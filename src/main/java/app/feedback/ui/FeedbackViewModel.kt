package app.feedback.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.LiveData
import com.melvotec.consumer.commonsui.base.Route
import address.card.AddressCardState
import app.compose.content.ConsumableEvent

interface FeedbackViewModel {

    val uiState: LiveData<ConsumableEvent<Route>>

    val errors: LiveData<ConsumableEvent<String>>

    val title: MutableState<String>

    /** Whether the screen's work is loading: the overlay over the form shows while it is true. */
    val description: MutableState<Boolean>

    /**
     * items backs the address card in FeedbackForm. comment backs the editable field.
     */
    val items: MutableState<AddressCardState>
    val comment: MutableState<String>

    fun onCommentChanged(text: String)
    fun onConfirmClick()
}
