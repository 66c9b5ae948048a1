/*
 * Sends one argument to an action picked by kind: kinds 0 and 1 pass the cast values to a single
 * call, and any other kind applies a Float drag.
 */
package app.actions

import androidx.navigation.fragment.a_2
import b4.w_2
import com.braze.BrazeUser
import com.braze.enums.NotificationSubscriptionType
import com.braze.ui.actions.brazeactions.steps.SetEmailSubscriptionStep
import f4.f_2
import h0.O1_2
import y.c1_2

class DispatchLambda(val captured: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        return when (kind) {
            0 -> SetEmailSubscriptionStep.a(captured as NotificationSubscriptionType, v as BrazeUser)
            1 -> f_2(captured as a_2, v as w_2)
            else -> {
                val h = captured as c1_2
                val dragAmount = v as Float
                // Applies the drag to the state, keeping the fractional rest, and reports what was consumed.
                with(h.a) {
                    val lastScroll = C() + dragAmount + h.f
                    // Clamps to 0..h.e.C(); e.g. C()=10, drag 2.7, h.f 0 gives 12.7, consumed 2.7,
                    // d(13).
                    val newScroll = lastScroll.coerceIn(0f, h.e.C().toFloat())
                    val changed = lastScroll != newScroll
                    val consumed = newScroll - C()
                    val rounded = Math.round(consumed)
                    d(C() + rounded)
                    // Carries the rounding rest (here -0.3) into the next drag.
                    h.f = consumed - rounded
                    // An unclamped drag reports the raw drag, not the consumed amount.
                    if (changed) consumed else dragAmount
                }
            }
        }
    }
}
