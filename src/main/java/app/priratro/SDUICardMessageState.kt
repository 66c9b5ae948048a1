package app.priratro

import app.ui2.CardMessageState

/**
 * SDUI component wrapping the state of a message card, with an optional voucher.
 */
data class SDUICardMessageState(
    val state: CardMessageState,
    val voucher: SDUICardMessageVoucher?
) : SduiComponent
