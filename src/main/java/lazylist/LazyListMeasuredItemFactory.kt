/*
 * Creates a MeasuredItem for one index, taking its key from the item provider and its placeables
 * from cache.b(index). When that returns null, each measurable from measureScope.b(index) is
 * mapped through d0(constraints). The resulting list is then saved with cache.i before it is used.
 */
package lazylist

import A.q0_2
import T0.Y_2

object LazyListMeasuredItemFactory {
    @JvmStatic
    fun create(
        measureScope: I.c0_2,
        index: Int,
        constraints: Long,
        itemProvider: LazyListItemProvider,
        itemOffset: Long,
        orientation: q0_2,
        verticalAlignment: v0.d_2.c_2,
        layoutDirection: u1.r_2,
        crossAxisSize: Int,
        cache: t.F_2
    ): MeasuredItem {
        val key = itemProvider.h(index)
        var placeables = cache.b(index) as List<Any?>?
        if (placeables == null) {
            val measurables: List<Y_2> = measureScope.b(index)
            val size = measurables.size
            // The list is presized to the measurable count, so adding to it never grows the
            // backing array.
            val measured = ArrayList<Any?>(size)
            for (i in 0 until size) {
                measured.add(measurables[i].d0(constraints))
            }
            cache.i(index, measured)
            placeables = measured
        }
        return MeasuredItem(
            index,
            crossAxisSize,
            placeables,
            itemOffset,
            key,
            orientation,
            verticalAlignment,
            layoutDirection
        )
    }
}
