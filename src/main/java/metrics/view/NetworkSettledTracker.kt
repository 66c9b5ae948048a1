/*
 * Computes a view's network-settled time from fields that other code updates: the view creation
 * time, the last resource time and the set of pending resource keys. Once settled is set, the
 * cached result is returned unchanged.
 */
package metrics.view

import rum.networksettled.ResourceIdentifier
import telemetry2.InternalLogger

internal class NetworkSettledTracker(
    val initialResourceIdentifier: ResourceIdentifier,
    val internalLogger: InternalLogger,
) {
    @Volatile
    var lastResourceTime: Long? = null

    @Volatile
    var viewCreatedTime: Long? = null

    @Volatile
    var cachedSettledTime: Long? = null

    @Volatile
    var settled = false

    val pendingResourceKeys = HashSet<String>()

    @Volatile
    var resourceCounters = ResourceCounters()

    fun computeSettledTime(): Long? {
        if (settled) return cachedSettledTime

        // With no creation time or with pending resources the result is null and a DEBUG message
        // is logged; otherwise it is lastResourceTime, which may itself be null.
        if (viewCreatedTime == null) {
            internalLogger.log(
                level = InternalLogger.LogLevel.DEBUG,
                target = InternalLogger.Category.MAINTAINER,
                message = NoViewCreatedMessage,
            )
            cachedSettledTime = null
            return cachedSettledTime
        }

        if (pendingResourceKeys.size > 0) {
            internalLogger.log(
                level = InternalLogger.LogLevel.DEBUG,
                target = InternalLogger.Category.MAINTAINER,
                message = NotStoppedResourcesMessage,
            )
            cachedSettledTime = null
            return cachedSettledTime
        }

        cachedSettledTime = lastResourceTime
        return cachedSettledTime
    }
}
