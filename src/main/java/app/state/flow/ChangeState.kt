/*
 * Remembers a Boolean state and starts a ChangeCollector for the receiver. Collection restarts
 * when the receiver changes, and the returned state is true while added cards remain.
 */
package app.state.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun EventSource.rememberChangeState(): MutableState<Boolean> {
    val isChanged = remember { mutableStateOf(false) }

    val collector = remember(key1 = this) { ChangeCollector( source= this, state= isChanged) }

    LaunchedEffect(
        key1 = this,
        block = collector
    )

    return isChanged
}
