package app.compose2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Held in an object, so every list reuses the same header lambda instance.
 */
object OrdersComposableSingletons {
    // Content shown above the first order in the list.
    val header: @Composable () -> Unit = {
        Spacer(Modifier.height(8.dp))
    }
}
