package app.dorrizo

/**
 * fetchDorriZo gives the small-order fee threshold, or null without one; refreshDorriZo hands back
 * a Result, so callers must handle the failure case.
 */
interface DeliveryTierRepository {
    suspend fun fetchDorriZo(): DeliveryTierPrice?
    suspend fun refreshDorriZo(performFetchHistoricDates: Boolean): Result<DorriZoWrapper>
}
