/*
 * With mode 0, wraps a TrackingEvent in ProductEventWrapper and passes it to callback, returning
 * Unit; with any other mode, returns MediaInputSheetContentKt.d of the list argument and callback.
 */
package app.orderagain

import app.product2.TrackingEvent
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt

internal class SwitchedCallbackFunction(
    private val callback: Function1<Any?, Unit>,
    private val mode: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?) : Any? = when (this.mode) {
            0 -> {
                val event = p1 as TrackingEvent
                callback(ProductEventWrapper(event))
                Unit
            }
            else -> MediaInputSheetContentKt.d(p1 as List<Any?>, callback)
        }
}
