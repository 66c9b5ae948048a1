/*
 * Accepts an interaction only when its action type is tap, swipe, click or back, and rejects every
 * other action type.
 */
package app.rum.settled

import messages.LoadingState.ActionType

internal class ActionTypeFilter : InteractionFilter {

    override fun accepts(interaction: InternalInteractionContext): Boolean =
        interaction.actionType in ALLOWED_ACTION_TYPES

    private companion object {
        val ALLOWED_ACTION_TYPES = setOf(
            ActionType.TAP,
            ActionType.SWIPE,
            ActionType.CLICK,
            ActionType.BACK,
        )
    }
}
