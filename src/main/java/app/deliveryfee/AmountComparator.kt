/*
 * Orders delivery tiers by the amount of their minimum order value, leaving null amounts to
 * compareNullable.
 */
package app.deliveryfee

import app.dorrizo.DeliveryTier
import app.util.compare.NullsafeComparison.Companion.compareNullable

class AmountComparator<T : DeliveryTier> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareNullable(o1.minimumOrderValue.amount, o2.minimumOrderValue.amount)
    }
}
