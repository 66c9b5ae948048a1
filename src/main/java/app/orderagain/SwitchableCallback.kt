/*
 * Packs three one-argument callbacks into one class chosen by mode: 0 wraps a TrackingEvent in
 * ProductEventWrapper for the captured callback, 1 passes an Int to ProductSelector.onSelect, and
 * any other mode returns ClickableModifiers.clickableWithRipple applied to the given Modifier with
 * W_2. Both captured and the argument are cast per mode, so a mismatch throws ClassCastException.
 */
package app.orderagain

import androidx.compose.ui.Modifier
import app.compose.foundation.ClickableModifiers
import app.product2.TrackingEvent
import app.snackbar.ProductSelector
import io.intercom.android.sdk.m5.conversation.ui.components.W_2

internal class SwitchableCallback(
    private val captured: Any,
    private val mode: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(p1: Any?) : Any? = when (this.mode) {
            0 -> {
                val it = p1 as TrackingEvent
                (captured as Function1<ProductEventWrapper, Unit>)(ProductEventWrapper(it))
                Unit
            }
            1 -> {
                val it = p1 as Int
                (captured as ProductSelector).onSelect(it)
                Unit
            }
            else -> {
                val callback = captured as Function0<Unit>
                ClickableModifiers.clickableWithRipple(7, W_2(callback, 1), p1 as Modifier, false)
            }
        }
}
