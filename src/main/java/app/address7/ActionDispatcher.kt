/*
 * Routes a button click event to a callback: a primary click runs onPrimaryAction and a secondary
 * click runs onSecondaryAction.
 */
package app.address7

import app.ui2.ButtonClickEvent

class ActionDispatcher(
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
) : Function1<ButtonClickEvent, Unit> {
    override fun invoke(action: ButtonClickEvent) {
        when (action) {
            is ButtonClickEvent.PrimaryButtonClick -> onPrimaryAction()
            is ButtonClickEvent.SecondaryButtonClick -> onSecondaryAction()
        }
    }
}
