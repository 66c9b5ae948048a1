package app.banner2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

internal class LifecycleStopObserver(
    private val active: Ref.BooleanRef,
    private val onStopped: (Int, Long, Long) -> Unit,
    private val index: Int,
    private var startTime: Long,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_STOP or ON_DESTROY reports once while active. The end time is taken when the event arrives.
        when (event) {
            Lifecycle.Event.ON_STOP,
            Lifecycle.Event.ON_DESTROY,
            -> {
                if (!active.element) return
                // Cleared before the callback, so the shared flag already reads false while it
                // runs.
                active.element = false
                onStopped(index, startTime, System.currentTimeMillis())
            }
            // Back in view after a stop: a new dwell starts.
            Lifecycle.Event.ON_START -> if (!active.element) {
                active.element = true
                startTime = System.currentTimeMillis()
            }
            else -> Unit
        }
    }
}
