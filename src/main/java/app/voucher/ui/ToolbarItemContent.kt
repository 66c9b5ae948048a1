/*
 * Fills a lazy list item with an empty 22 dp square spacer, adding space and nothing else.
 */
package app.voucher.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.ToolbarItemContent() {
    Spacer(modifier = Modifier.size(22.dp))
}
