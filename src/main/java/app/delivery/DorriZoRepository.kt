/*
 * Fetches delivery tiers for a location through two endpoints. Each call is built by the service
 * and run by its own fetch class on the IO dispatcher, and that result is returned unchanged.
 */
package app.delivery

import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import api.ApiResult
import app.dorrizo.DorriZoWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The delivery tiers of a hub at a coordinate, fetched and mapped to a DorriZoWrapper.
 */
internal class DorriZoRepository (
    val dorriZoService: DorriZoApi,
    addressFormConfig: AddressFormConfig,
    val flinkLogger: RemoteLogger,
) {
    suspend fun getDorriZoV2(
        slug: String,
        countryCode: String,
        latitude: Double,
        longitude: Double,
        tierId: String?,
        cartId: String?,
    ): ApiResult<DorriZoWrapper> = withContext(Dispatchers.IO) {
        // The fetch classes run the call with blocking execute(), which is why both functions
        // switch to Dispatchers.IO first.
        FetchDorriZoAltLambda(dorriZoService.getDorriZoV2(slug, countryCode, latitude, longitude, tierId, cartId), flinkLogger, this@DorriZoRepository)()
    }

    suspend fun getDorriZo(
        slug: String,
        countryCode: String,
        latitude: Double,
        longitude: Double,
        tierId: String?,
    ): ApiResult<DorriZoWrapper> = withContext(Dispatchers.IO) {
        // Unlike the V2 function, no cart id is sent here.
        FetchDorriZoLambda(dorriZoService.getCartDorriZo(slug, countryCode, latitude, longitude, tierId), flinkLogger, this@DorriZoRepository)()
    }
}
