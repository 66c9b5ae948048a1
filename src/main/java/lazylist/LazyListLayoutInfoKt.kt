/*
 * For a vertical orientation the main-axis length is the low 32 bits of size; otherwise it is the
 * high 32 bits.
 */
package lazylist

import A.q0_2

val LazyListLayoutInfo.mainAxisSize: Int
    get() {
        return if (orientation == q0_2.Vertical) {
            size.toInt()
        } else {
            (size shr 32).toInt()
        }
    }
