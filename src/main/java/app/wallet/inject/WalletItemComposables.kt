/*
 * Holds three heading-style list rows as lambdas that are created once with the object, so every
 * item() call in the wallet list receives the same instance.
 */
package app.wallet.inject

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object WalletItemComposables {
    val labelItem: @Composable LazyItemScope.() -> Unit = {
        WalletLabelItem()
    }

    val subtitleItem: @Composable LazyItemScope.() -> Unit = {
        WalletSubtitleItem()
    }

    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        WalletDividerItem()
    }
}
