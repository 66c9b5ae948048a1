package app.priratro

import app.card.CardHeaderState

/**
 * SDUI component wrapping the state of a card header.
 */
data class SDUICardHeaderState(
    val state: CardHeaderState
) : SduiComponent
