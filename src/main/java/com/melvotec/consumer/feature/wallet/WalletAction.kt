package com.melvotec.consumer.feature.wallet

import app.ui2.ButtonClickEvent

/**
 * Events for WalletViewModel.onEvent. Item actions name their item only by the Int value hashCode.
 */
sealed interface WalletAction {

    data object Load : WalletAction

    data object Back : WalletAction

    data class OnPaymentItemClicked(val hashCode: Int) : WalletAction

    data object ActionCancel : WalletAction

    data class ActionSetDefault(val hashCode: Int) : WalletAction

    data class ActionDelete(val hashCode: Int) : WalletAction

    data class ConfirmationAction(val action: ButtonClickEvent) : WalletAction
}
