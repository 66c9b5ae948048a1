package app.dorrizo

/**
 * Both calls hand back a Result, so callers must handle the failure case.
 */
interface DeliveryTierRepository {
    suspend fun fetchDorriZo(): Result<DorriZoWrapper>
    suspend fun refreshDorriZo(performFetchHistoricDates: Boolean): Result<DorriZoWrapper>
}
