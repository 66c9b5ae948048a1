/*
 * Lifts a product tile's TileEvent into a CategoryDetailEvent. Equality and hashing delegate
 * wholly to the wrapped event, so equal events give equal wrappers.
 */
package app.category.detail

import app.product2.TileEvent

class ProductEventWrapper(val event: TileEvent) : CategoryDetailEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductEventWrapper) return false

        if (event != other.event) return false

        return true
    }

    override fun hashCode(): Int {
        return event.hashCode()
    }

    override fun toString(): String {
        return "ProductEventWrapper(event=$event)"
    }
}
