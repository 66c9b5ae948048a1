/*
 * Orders products so that those with an entry in the order's product-to-reason map come first.
 */
package app.util.collections

import app.cart.model2.ProductWrapper
import app.refund.OrderDetailState
import kotlinx.collections.immutable.toImmutableMap

// Products that already have a reason sort before the rest.
class HelpCenterStateComparator(val helpCenterState: OrderDetailState) :
    Comparator<ProductWrapper> {
    override fun compare(o1: ProductWrapper, o2: ProductWrapper): Int {
        // If o1 has a reason and o2 has none, compareValues(false, true) is negative, so o1 sorts
        // first. Two products in the same group compare as 0.
        return compareValues(
            helpCenterState.toProductReasonMap().map
                .toImmutableMap()
                .containsKey(o1)
                .not(),
            helpCenterState.toProductReasonMap().map.toImmutableMap().containsKey(o2).not()
        )
    }
}
