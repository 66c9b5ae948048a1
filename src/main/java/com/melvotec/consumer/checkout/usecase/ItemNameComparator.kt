/*
 * Compares DeliveryTier values by the amount of their minimum order value, leaving the ordering of
 * missing amounts to NullsafeComparison.compareNullable.
 */
package com.melvotec.consumer.checkout.usecase

import app.util.compare.NullsafeComparison
import app.dorrizo.DeliveryTier

/**
 * Orders [DeliveryTier]s by their minimum order value.
 */
class ItemNameComparator : Comparator<DeliveryTier> {
    override fun compare(o1: DeliveryTier, o2: DeliveryTier): Int =
        NullsafeComparison.compareNullable(o1.minimumOrderValue.amount, o2.minimumOrderValue.amount)
}
