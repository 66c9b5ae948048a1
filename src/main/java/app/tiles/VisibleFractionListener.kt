/*
 * Computes what share of an element's height lies between 0 and containerHeight. It writes that
 * share to fractionState only when it differs from the stored value by more than 0.1.
 */
package app.tiles

import T0.z_2
import h0.z0_2
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

class VisibleFractionListener(
    val containerHeight: Float,
    val fractionState: z0_2
) : (z_2) -> Unit {

    override fun invoke(coordinates: z_2) {

        // The packed position and size keep y and height in their low 32 bits
        val originY = Float.fromBits((coordinates.M(0L) and 0xffffffffL).toInt())
        val height = (coordinates.a() and 0xffffffffL).toInt().toFloat()

        val items = height

        // For example, originY -50, height 200 and container 100 give top 0, bottom 100 and a
        // fraction of 100/200 = 0.5.
        val top = max(0.0f, originY)
        val bottom = min(originY + items, containerHeight)

        var fraction = (bottom - top)
        // An element entirely outside the container gives a negative span, which is clamped to 0.
        fraction = (if (fraction < 0f) 0.0f else fraction) / items
        val finalFraction = fraction.toDouble()

        if ((finalFraction - fractionState.z()).absoluteValue > .1) {
            fractionState.k(finalFraction)
        }

    }
}
