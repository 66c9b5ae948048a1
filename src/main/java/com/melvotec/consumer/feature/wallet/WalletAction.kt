/*
 * User intents the wallet screen passes to its view model's onEvent, from loading and back
 * navigation to per-item choices and confirmation button clicks.
 */
package com.melvotec.consumer.feature.wallet

import app.ui2.ButtonClickEvent

sealed interface WalletAction {

    data object LoadAction : WalletAction

    data object BackAction : WalletAction

    /**
     * The index picks a payment item by position, as in SetDefaultAction and DeleteAction.
     */
    data class PaymentItemClickAction(val index: Int) : WalletAction

    data object CancelAction : WalletAction

    data class SetDefaultAction(val index: Int) : WalletAction

    data class DeleteAction(val index: Int) : WalletAction

    data class ConfirmationAction(val action: ButtonClickEvent) : WalletAction
}
