/*
 * Backs a lazy list with its item count, item keys and per-item content, drawing on the interval
 * content and keyIndexMap; g() passes each item's key, index and the state's pinned items to
 * m0_2.a.
 */
package lazylist

import I.Q0_2
import I.m0_2

class LazyListItemProvider(
    val state: LazyListState,
    intervalContent: LazyListIntervalContent,
    val keyIndexMap: Q0_2,
) : I.P_2 {

    val intervalContent: I.u_2<LazyListInterval> = intervalContent

    override fun b(): Int {
        return intervalContent.h().b
    }

    override fun c(key: Any): Int {
        return keyIndexMap.c(key)
    }

    override fun g(index: Int, key: Any, composer: h0.q_2?, changed: Int) {
        val restartComposer = composer!!.h(-1201380429)
        val dirty = (if (restartComposer.d(index)) 4 else 2) or changed or
            (if (restartComposer.A(key)) 32 else 16) or
            (if (restartComposer.M(this)) 256 else 128)
        // 146 is 0x92 (bits 1, 4 and 7), so q's second argument is false only when bit 0 is clear
        // and index, key and provider each took their lower value of 2, 16 or 128.
        if (restartComposer.q(dirty and 1, (dirty and 0x93) != 146)) {
            m0_2.a(
                key,
                index,
                state.pinnedItems,
                p0.j_2.c(1142237095, restartComposer, ItemContent(this, index)),
                restartComposer,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        } else {
            restartComposer.F()
        }
        val scope = restartComposer.Y()
        if (scope != null) {
            scope.d = ItemRecompose(this, index, key, changed)
        }
    }

    override fun h(index: Int): Any {
        // Only when keyIndexMap.a returns null for the index does intervalContent.i supply the
        // key.
        return keyIndexMap.a(index) ?: intervalContent.i(index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListItemProvider) return false

        // Equality ignores state and keyIndexMap, so providers over the same interval content
        // compare equal, and hashCode agrees.
        return intervalContent == other.intervalContent
    }

    override fun hashCode(): Int {
        return intervalContent.hashCode()
    }
}
