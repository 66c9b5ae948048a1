package app.pdt.repository

/**
 * Abstraction over the location lookup flow.
 */
interface ServiceAreaRepository {
    /**
     * Caches the given value for the currently selected customer address and the current hub.
     * Does nothing if no address is selected or the hub can't be resolved.
     */
    suspend fun loadServiceArea(position: Int)

    /**
     * Refreshes the service area if necessary.
     *
     * @return The service area or the default service area value.
     * @param forceLoad If true, forces a new request ignoring any cache.
     */
    suspend fun refreshServiceArea(forceLoad: Boolean): Int
}
