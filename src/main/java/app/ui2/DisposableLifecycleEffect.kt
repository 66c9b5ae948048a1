/*
 * Detaches the observer on dispose and sends a final report if none was sent, invoking
 * callbackState.value with listener, eventId, startTime and the current time.
 */
package app.ui2

import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref

class DisposableLifecycleEffect(
    val lifecycleOwner: LifecycleOwner,
    val observer: AddressLifecycleObserver,
    val pendingFlag: Ref.BooleanRef,
    val startTime: Long,
    val listener: StoryState,
    val eventId: Int,
    val callbackState: h0.D0_2<Function4<StoryState, Int, Long, Long, Unit>>
) : h0.Z_2 {
    override fun dispose() {
        // Removing the observer first keeps it from reporting after this point.
        lifecycleOwner.lifecycle.removeObserver(observer)
        val endTime = System.currentTimeMillis()
        // Report only if the observer has not reported yet and at least a second has passed
        if (pendingFlag.element) {
            val duration = endTime - startTime
            if (duration >= 1000L) {
                callbackState.value.invoke(listener, eventId, startTime, endTime)
            }
        }
    }
}
