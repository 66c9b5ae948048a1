package app.wallet.inject

import androidx.compose.foundation.lazy.LazyListScope
import com.melvotec.consumer.feature.wallet.WalletComposables
import com.melvotec.consumer.feature.wallet.WalletState

/**
 * Row order: optional label, saved methods, subtitle, divider, then other methods.
 */
private fun LazyListScope.WalletLazyListContent(
    state: WalletState.SuccessState,
    onItemClick: OnApiErrorRetry
) {
    // With no saved methods the label is skipped, but the subtitle and divider are always added.
    if (state.savedMethods.isNotEmpty()) {
        item(content = WalletItemComposables.labelItem)
    }

    // Rows are identified by position only, since no keys are given.
    items(state.savedMethods.size) {
        WalletComposables.ListItemContent(
            item = state.savedMethods[it],
            onItemClick = onItemClick
        )
    }

    item(content = WalletItemComposables.subtitleItem)
    item(content = WalletItemComposables.dividerItem)

    items(state.others.size) {
        WalletComposables.PaymentItemContent(
            item = state.others[it],
            onItemClick = onItemClick
        )
    }
}
