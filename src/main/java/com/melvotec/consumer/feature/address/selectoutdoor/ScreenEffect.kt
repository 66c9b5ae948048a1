package com.melvotec.consumer.feature.address.selectoutdoor

/**
 * Represents one-off UI effects in the address feature.
 */
@Suppress("UnnecessaryAbstractClass")
sealed class ScreenEffect {
    /**
     * Carries no payload, and being an object, every emission is the same instance.
     */
    object Dismissed : ScreenEffect()

    /**
     * Emitted when showing an error message.
     *
     * @property message the error message to show
     */
    data class Error(val message: String) : ScreenEffect()

    /**
     * Emitted when the close button is clicked.
     */
    object BackEffect : ScreenEffect()

    /**
     * Emitted when the back button is clicked or when quantities are available.
     */
    object ConfirmEffect : ScreenEffect()
}
