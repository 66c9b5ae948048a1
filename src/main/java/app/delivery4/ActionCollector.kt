/*
 * Takes the actions the owner's component data emits and passes each one that is not yet consumed
 * to the card input's action component, along with the activity.
 */
package app.delivery4

import app.flow2.FlowUtils

internal class ActionCollector(
    private val owner: CardPaymentDialogFragment,
) {
    suspend fun collect() {
        val componentData = owner.componentData ?: return
        componentData.actionFlow?.let { actionFlow ->
            FlowUtils.collectLatest(actionFlow) {
                // A null from consume() skips this emission.
                val action = it.consume() ?: return@collectLatest
                owner.cardInput?.let { cardInput ->
                    cardInput.actionComponent.handleAction(action, owner.requireActivity())
                }
            }
        }
    }
}
