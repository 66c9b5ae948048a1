/*
 * Event that carries an sku, a new count and a ProductDetail tracking origin. All three fields
 * take part in equality, hashing and the text form, the same as a generated data class.
 */
package app.category.detail

import app.navigation2.ProductDetail

class MdqAcknowledged(
    val sku: String,
    val newCount: Long,
    val trackingOrigin: ProductDetail,
) : CategoryDetailEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MdqAcknowledged) return false

        if (sku != other.sku) return false
        if (newCount != other.newCount) return false
        if (trackingOrigin != other.trackingOrigin) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the hashes with the usual 31 multiplier, so field order matters: sku first,
        // then newCount, then trackingOrigin.
        var result = sku.hashCode()
        result = 31 * result + newCount.hashCode()
        result = 31 * result + trackingOrigin.hashCode()
        return result
    }

    override fun toString(): String {
        return "MdqAcknowledged(sku=$sku, newCount=$newCount, trackingOrigin=$trackingOrigin)"
    }
}
