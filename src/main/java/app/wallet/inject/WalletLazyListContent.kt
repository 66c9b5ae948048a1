/*
 * Fills the wallet's lazy list in a fixed order: an optional saved-methods heading, the saved
 * methods, the other-methods heading and divider, then the other methods. A click on any method
 * row becomes a PaymentItemClickAction carrying that row's id.
 */
package app.wallet.inject

import androidx.compose.foundation.lazy.LazyListScope
import app.card.ui.SelectableItem
import com.melvotec.consumer.feature.wallet.WalletAction
import com.melvotec.consumer.feature.wallet.WalletState

internal fun LazyListScope.WalletLazyListContent(
    state: WalletState.SuccessState,
    onItemClick: (WalletAction) -> Unit
) {
    // With 2 saved and 3 other methods the list holds 1 + 2 + 2 + 3 = 8 rows, and with none saved
    // it holds 0 + 0 + 2 + 3 = 5.
    if (state.savedMethods.isNotEmpty()) {
        item(content = WalletItemComposables.labelItem)
    }

    items(state.savedMethods.size) {
        SelectableItem(
            state = state.savedMethods[it],
            onClick = { id -> onItemClick(WalletAction.PaymentItemClickAction(id)) }
        )
    }

    item(content = WalletItemComposables.subtitleItem)
    item(content = WalletItemComposables.dividerItem)

    items(state.others.size) {
        SelectableItem(
            state = state.others[it],
            onClick = { id -> onItemClick(WalletAction.PaymentItemClickAction(id)) }
        )
    }
}
