/*
 * Draws the separator row between the saved and other payment-method lists, an InfoCard padded 8dp
 * above and below.
 */
package app.wallet.inject

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvotec.consumer.feature.wallet.InfoCard

@Composable
internal fun LazyItemScope.WalletDividerItem() {
    InfoCard(Modifier.padding(vertical = 8.dp))
}
