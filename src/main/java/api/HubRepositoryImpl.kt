package api

import address3.Coordinate
import app.di.AddressFormConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import product.mapping.DeliveryCountryMapper
import product.mapping.HubMapper
import app.cart.measurement.RemoteLogger
import app.cart.model.HubDetail
import product.mapping.DeliveryCountry

internal class HubRepositoryImpl(
    private val hubApi: HubLocatorApi,
    addressFormConfig: AddressFormConfig,
    private val flinkLogger: RemoteLogger,
) : HubRepository {

    override suspend fun fetchHub(
        coordinate: Coordinate,
        language: String,
    ): ApiResult<HubDetail> {
        // Building the Call sends nothing yet. Retrofit performs the request only when the Call is
        // executed or enqueued.
        val call = hubApi.getHub(
            language = language,
            planned = true,
            latitude = coordinate.latitude,
            longitude = coordinate.longitude,
        )
        // handleCall and the mapping run on the IO dispatcher, which keeps the caller's thread
        // free.
        return withContext(Dispatchers.IO) {
            handleCall(call, flinkLogger) { HubMapper.toHub(it) }
        }
    }

    override suspend fun fetchDeliveryCountries(): ApiResult<List<DeliveryCountry>> {
        val call = hubApi.getDeliveryAreas()
        return withContext(Dispatchers.IO) {
            handleCall(call, flinkLogger) { areasDto ->
                areasDto.map { DeliveryCountryMapper.toDeliveryCountry(it) }
            }
        }
    }
}
