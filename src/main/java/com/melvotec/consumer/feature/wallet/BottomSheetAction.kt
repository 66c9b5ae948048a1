/*
 * Commands for the wallet action sheet: show it with a given state, or dismiss it.
 */
package com.melvotec.consumer.feature.wallet

import app.wallet.inject.WalletActionBottomSheetState

sealed interface BottomSheetAction {
    data class ShowBottomSheet(val state: WalletActionBottomSheetState) : BottomSheetAction

    data object DismissBottomSheet : BottomSheetAction
}
