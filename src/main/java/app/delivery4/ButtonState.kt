/*
 * Describes which payment button is shown and how it is configured; paymentButton picks one
 * composable for each subclass.
 */
package app.delivery4

import app.compose.content.ConsumableEvent

/**
 * Every field has a default, so each subclass can be built with no arguments, which gives a
 * disabled button with empty text.
 */
sealed class ButtonState {
    data class Default(
        val isEnabled: Boolean = false,
        val paymentMethodHash: Int? = null,
        val text: String = "",
    ) : ButtonState()

    data class Klarna(
        val isEnabled: Boolean = false,
        val paymentMethodHash: Int? = null,
    ) : ButtonState()

    data class GooglePay(
        val isEnabled: Boolean = false,
    ) : ButtonState()

    /**
     * shouldResetSwipe is a one-shot event that paymentButton consumes to put the swipe indicator
     * back.
     */
    data class Swipe(
        val isEnabled: Boolean = false,
        val paymentMethodHash: Int? = null,
        val text: String = "",
        val shouldResetSwipe: ConsumableEvent<Boolean> = ConsumableEvent(false),
    ) : ButtonState()

    data class Empty(
        val isEnabled: Boolean = false,
        val paymentMethodHash: Int? = null,
        val text: String = "",
    ) : ButtonState()

    data class MasterCard(
        val isEnabled: Boolean = false,
        val text: String = "",
    ) : ButtonState()
}
