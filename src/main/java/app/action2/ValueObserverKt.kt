/*
 * Debounces a value in Compose: each new value cancels the pending callback and schedules onChange
 * again 300 ms later.
 */
package app.action2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ValueObserverKt(
    value: Long?,
    onChange: (Long?) -> Unit
) {
    val scope = rememberCoroutineScope()
    val latestValue by rememberUpdatedState(value)

    // Reports the value only once it has stayed unchanged for 300 ms.
    DisposableEffect(latestValue) {
        // The job runs in the composition's scope, so leaving composition also cancels it; the
        // first value is reported as well.
        val job = scope.launch {
            delay(300L)
            onChange(latestValue)
        }

        onDispose {
            job.cancel()
        }
    }
}
