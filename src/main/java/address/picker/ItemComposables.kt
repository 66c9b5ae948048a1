/*
 * Holds the two spacers placed before and after the address type items, each an 8 dp square.
 */
package address.picker

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope

object ItemComposables {
    /**
     * Adds an 8 dp gap at the list's start.
     */
    val iconItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.size(8.dp)
        )
    }

    /**
     * Adds the matching 8 dp gap at the list's end.
     */
    val iconItemAltLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.size(8.dp)
        )
    }
}
