/*
 * Passes itemsCount and one LazyListInterval built from the key and content lambdas to intervals.a
 * at construction; h() returns that same intervals object.
 */
package lazylist

import I.P0_2

class LazyListIntervalContent(
    val content: (ItemScope, Int, h0.q_2, Int) -> Unit,
    val key: ((Int) -> Any)?,
    itemsCount: Int
) : I.u_2<LazyListInterval>() {

    val intervals: P0_2<LazyListInterval> = P0_2()

    init {
        intervals.a(
            itemsCount,
            LazyListInterval(
                key,
                content
            )
        )
    }

    override fun h(): P0_2<LazyListInterval> = intervals
}
