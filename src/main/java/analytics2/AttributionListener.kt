/*
 * Single-method contract for starting attribution, with updates delivered through a callback.
 */
package analytics2

import app.attribution.AdjustAttributionWrapper

fun interface AttributionListener {
    fun start(onAttribution: (AdjustAttributionWrapper) -> Unit)
}
