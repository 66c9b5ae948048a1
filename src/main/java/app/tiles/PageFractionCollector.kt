/*
 * Takes one snapshot of the current list of Int–Float pairs and the stored fraction, then passes
 * both to onResult.
 */
package app.tiles

import h0.d2_2
import h0.z0_2

class PageFractionCollector(
    val onResult: (List<Pair<Int, Float>>, Double) -> Unit,
    val fractionsFlow: d2_2<List<Pair<Int, Float>>>,
    val fractionState: z0_2
) {
   suspend fun collect() {
       val fractions = fractionsFlow.value
       val fraction = fractionState.z()
       onResult(fractions, fraction)
   }
}
