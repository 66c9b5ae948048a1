/*
 * Holds fixed-width spacer lambdas typed as LazyItemScope content, so they can be passed straight
 * to item(content = ...). CollectionSection puts the 8dp spacer before its cards and the 16dp
 * spacer after them.
 */
package app.collection2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object CollectionSpacers {
    val smallSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(8.dp))
    }
    val largeSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.width(16.dp))
    }
}
