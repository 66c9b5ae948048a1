/*
 * Reports a timed span when its lifecycle owner stops or is destroyed: if pendingFlag is still set
 * and at least 1000 ms passed since startTime, it clears the flag and invokes callbackState.value
 * with listener, eventId, startTime and the end time. Sharing the flag with
 * DisposableLifecycleEffect lets the two report at most once.
 */
package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

class AddressLifecycleObserver(
    val pendingFlag: Ref.BooleanRef,
    val startTime: Long,
    val listener: StoryState,
    val eventId: Int,
    val callbackState: h0.D0_2<Function4<StoryState, Int, Long, Long, Unit>>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP || event == Lifecycle.Event.ON_DESTROY) {
            val endTime = System.currentTimeMillis()
            if (pendingFlag.element) {
                val duration = endTime - startTime
                // A stop under 1000 ms leaves the flag set, so a later stop, destroy or dispose
                // can still report.
                if (duration >= 1000L) {
                    // Clearing the flag keeps the callback from firing a second time
                    pendingFlag.element = false
                    callbackState.value.invoke(listener, eventId, startTime, endTime)
                }
            }
        }
    }
}
