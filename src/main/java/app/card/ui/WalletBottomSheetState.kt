package app.card.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Both lists default to an empty list, so either can be omitted.
 */
data class WalletBottomSheetState(
    val storedPaymentMethods: ImmutableList<PaymentItemState> = persistentListOf(),
    val otherPaymentMethods: ImmutableList<PaymentItemState> = persistentListOf()
)
