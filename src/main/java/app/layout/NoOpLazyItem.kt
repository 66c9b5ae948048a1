/*
 * Fallback for unrecognised list entries that adds no items to the lazy list.
 */
package app.layout

import androidx.compose.foundation.lazy.LazyListScope

class NoOpLazyItem : Function3<LazyListScope, ButtonStyleHost, Int, Unit> {

    override fun invoke(scope: LazyListScope, item: ButtonStyleHost, idx: Int) {}

}
