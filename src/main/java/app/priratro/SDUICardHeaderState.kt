package app.priratro

import app.ui2.CardHeaderState

/**
 * SDUI component wrapping the state of a card header.
 */
internal data class SDUICardHeaderState(
    val state: CardHeaderState
) : SduiComponent
