/*
 * One callback whose behaviour depends on kind: 0 fills a lazy list from the products in source,
 * and any other value compares source with the incoming value.
 */
package app.lambdas2

import androidx.compose.foundation.lazy.LazyListScope
import app.product2.ProductTileState
import l1.K_2

internal class ListContentLambda(
    private val onChange: (Any?) -> Unit,
    private val kind: Int,
    private val source: Any,
) : Function1<Any, Unit> {
    override fun invoke(other: Any) {
        when (kind) {
            0 -> {
                // With no key, items are tracked by position, and IndexedItemKey gives each item a
                // null content type.
                @Suppress("UNCHECKED_CAST")
                val list = source as Pt.b_2<ProductTileState>
                (other as LazyListScope).items(
                    count = list.size,
                    key = null,
                    contentType = IndexedItemKey(list),
                    itemContent = p0.i_2(
                        true,
                        802480018,
                        SubstituteItemContent(
                            products = list,
                            onItemClick = onChange,
                        ),
                    ),
                )
                return
            }

            else -> {
                val left = source as K_2
                val option = other as K_2
                // Values that are equal by equals produce no callback, so choosing the current
                // option again does nothing.
                if (left != option) onChange(option)
            }
        }
    }
}
