package app.card.ui

import kotlinx.collections.immutable.ImmutableList
import Qt.k_2

/**
 * Both lists default to k_2.c, so either can be omitted.
 */
internal data class WalletBottomSheetState(
    val storedPaymentMethods: ImmutableList<PaymentItemState> = k_2.c,
    val otherPaymentMethods: ImmutableList<PaymentItemState> = k_2.c
)
