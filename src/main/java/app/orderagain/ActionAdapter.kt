package app.orderagain

import androidx.compose.ui.Modifier
import app.product2.TrackingEvent
import app.ui.click.ClickHandler
import app.ui.modifier.withClickHandler
import kotlin.Function
import kotlin.Unit

// kind 0 forwards a tracking event to the action callback, any other kind wraps a click callback into a modifier
class ActionAdapter(private val delegate: Function<*>, private val kind: Int) : Function1<Any?, Any?> {
    /**
     * A delegate or argument that doesn't match the kind fails its cast when invoked.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (delegate as (OrderAgainAction) -> Unit).invoke(TrackingEventAction(p1 as TrackingEvent))
                // Kind 0 returns Unit so it still fits the Any? result type.
                Unit
            }

            else -> withClickHandler(7, ClickHandler(delegate as () -> Unit), p1 as Modifier, false)
        }
    }
}
