/*
 * Implements HubRepository over HubLocatorApi. Each method builds a Retrofit Call on the caller's
 * context, then hands it to callApi on the IO dispatcher with the logger and a DTO-to-model
 * mapping.
 */
package api

import address3.Coordinate
import app.di.AddressFormConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import product.mapping.toDeliveryCountry
import product.mapping.toHub
import app.cart.measurement.RemoteLogger
import app.cart.model.HubDetail
import app.cart.model.DeliveryCountry

internal class HubRepositoryImpl(
    private val hubApi: HubLocatorApi,
    addressFormConfig: AddressFormConfig,
    private val flinkLogger: RemoteLogger,
) : HubRepository {

    override suspend fun fetchHub(
        coordinate: Coordinate,
        language: String,
    ): ApiResult<HubDetail> {
        // Planned orders are always declared supported, and the coordinate's latitude and
        // longitude go out as the lat and long query parameters.
        val call = hubApi.getHub(
            language = language,
            planned = true,
            latitude = coordinate.latitude,
            longitude = coordinate.longitude,
        )
        // callApi and the mapping run on the IO dispatcher, which keeps the caller's thread
        // free.
        return withContext(Dispatchers.IO) {
            callApi(call, flinkLogger) { it.toHub() }
        }
    }

    override suspend fun fetchDeliveryCountries(): ApiResult<List<DeliveryCountry>> {
        val call = hubApi.getDeliveryAreas()
        return withContext(Dispatchers.IO) {
            // Each area DTO maps to one DeliveryCountry in the same order, so an empty list maps
            // to an empty list.
            callApi(call, flinkLogger) { areasDto ->
                areasDto.map { it.toDeliveryCountry() }
            }
        }
    }
}
