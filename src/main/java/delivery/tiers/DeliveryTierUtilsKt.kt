package delivery.tiers

/**
 * Returns true if the tier in question is currently in progress (>= 0% and < 100%)
 */
public fun DeliveryTierProgressData.isInProgress(): Boolean {
    // A tier at exactly 1f counts as complete, and a negative value does not count as in progress.
    return percentageOfTierComplete >= 0f && percentageOfTierComplete < 1f
}

/**
 * Returns null when nothing is in progress, including for an empty list.
 */
public fun findFirstInProgress(list: List<DeliveryTierProgressData>): IndexedValue<DeliveryTierProgressData>? {
    return list.withIndex().find { (_, value) -> value.isInProgress() }
}
