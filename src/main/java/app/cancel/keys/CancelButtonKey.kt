/*
 * Maps each cancel-sheet button to a fixed string key via value.
 */
package app.cancel.keys

enum class CancelButtonKey(val value: String) {
    KEEP_ORDER_BUTTON("keep_order_button"),
    CONFIRMATION_BUTTON("cancellation_confirmation_button"),
    RADIO_BUTTON("cancellation_reason_radiobutton")
}
