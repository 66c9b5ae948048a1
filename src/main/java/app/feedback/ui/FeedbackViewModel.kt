package app.feedback.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.G_2
import androidx.lifecycle.H_2
import address.card.AddressCardState
import app.compose.content.ConsumableEvent

interface FeedbackViewModel {

    val uiState: H_2

    val errors: G_2<ConsumableEvent<String>>

    val title: MutableState<String>
    val description: MutableState<String>

    /**
     * items backs the address card in FeedbackForm. comment backs the editable field.
     */
    val items: MutableState<AddressCardState>
    val comment: MutableState<String>

    fun onCommentChanged(text: String)
    fun onConfirmClick()
}
