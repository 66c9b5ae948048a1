/*
 * Event that lists visible products. It uses List equality, so two instances match only when they
 * hold equal products in the same order, and two empty lists match.
 */
package app.category.detail

import app.layout.VisibleProduct

class ProductImpressions(val visibleProducts: List<VisibleProduct>) : CategoryDetailEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductImpressions) return false

        if (visibleProducts != other.visibleProducts) return false

        return true
    }

    override fun hashCode(): Int {
        return visibleProducts.hashCode()
    }

    override fun toString(): String {
        return "ProductImpressions(visibleProducts=$visibleProducts)"
    }
}
