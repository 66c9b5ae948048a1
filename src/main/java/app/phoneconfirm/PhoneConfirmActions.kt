/*
 * Routes dialog button clicks to callbacks: a primary click confirms and a secondary click
 * cancels.
 */
package app.phoneconfirm

import app.ui2.ButtonClickEvent

internal class PhoneConfirmActions(
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : (ButtonClickEvent) -> Unit {
    override fun invoke(event: ButtonClickEvent) {
        when (event) {
            is ButtonClickEvent.PrimaryButtonClick -> onConfirm()
            is ButtonClickEvent.SecondaryButtonClick -> onCancel()
        }
    }
}
