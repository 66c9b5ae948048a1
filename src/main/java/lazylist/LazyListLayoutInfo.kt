/*
 * Read-only view of a measured list's layout; mainAxisSize picks its main-axis extent from the
 * packed size.
 */
package lazylist

import A.q0_2

interface LazyListLayoutInfo {
    val size: Long
    val viewportStartOffset: Int
    val viewportEndOffset: Int
    val totalItemsCount: Int
    val visibleItemsInfo: List<CardSize>
    val orientation: q0_2
    val beforeContentPadding: Int
    val reverseLayout: Boolean
    val arrangement: B.u_2
}
