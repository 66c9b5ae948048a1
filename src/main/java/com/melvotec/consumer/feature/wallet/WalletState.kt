/*
 * Declares the wallet screen's state: either lists of saved and other payment items, or a single
 * error state.
 */
package com.melvotec.consumer.feature.wallet

import app.card.ui.PaymentItemState
import kotlinx.collections.immutable.ImmutableList

sealed interface WalletState {
    data class SuccessState(
        val savedMethods: ImmutableList<PaymentItemState>,
        val others: ImmutableList<PaymentItemState>,
    ) : WalletState

    data object ErrorState : WalletState
}
