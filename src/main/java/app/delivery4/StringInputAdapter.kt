package app.delivery4

import app.checkout.delivery.CheckoutEvent

/**
 * Converts DeliveryNote string input into a CheckoutEvent dispatched via [onInput].
 */
class StringInputAdapter(
    private val onInput: (CheckoutEvent) -> Unit
) : (String) -> Unit {
    /**
     * Passes the note through unchanged, including an empty string.
     */
    override fun invoke(value: String) {
        onInput(CheckoutEvent.DeliveryNoteUpdated(value))
    }
}
