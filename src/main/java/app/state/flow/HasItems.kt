/*
 * Works like rememberChangeState but uses NonEmptyCollector. The returned state tracks
 * CategoryDetailEvent additions minus their removals, and the effect restarts when the receiver
 * changes.
 */
package app.state.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun EventSource.rememberHasItems(): MutableState<Boolean> {
    val hasItems = remember { mutableStateOf(false) }

    val collector = remember(this) { NonEmptyCollector(this, hasItems) }

    LaunchedEffect(
        key1 = this,
        block = collector
    )

    return hasItems
}
