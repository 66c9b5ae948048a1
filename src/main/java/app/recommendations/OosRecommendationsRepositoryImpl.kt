/*
 * Fetches recommendations for one product id: the request goes through OosRecommendationsApi with
 * hubSlug and locale sent as headers, and callApi, given the remote logger, turns the Call into an
 * ApiResult, mapping the response DTO with toRecommendations.
 */
package app.recommendations

import api.callApi
import api.ApiResult
import app.cart.measurement.RemoteLogger
import app.di.AddressFormConfig
import com.melvotec.consumer.library.oosrecommendations.OosRecommendationsRequest

internal class OosRecommendationsRepositoryImpl(
    private val service: OosRecommendationsApi,
    addressFormConfig: AddressFormConfig,
    private val flinkLogger: RemoteLogger,
) : OosRecommendationsRepository {

    override suspend fun getRecommendations(
        productId: String,
        hubSlug: String,
        locale: String
    ): ApiResult<OosRecommendations> {
        // Only productId goes into the request body. hubSlug and locale are passed to the call
        // separately.
        val request = OosRecommendationsRequest(productId)
        // With Retrofit, fetchRecommendations only builds the Call here, and callApi decides how
        // it runs and when mapSuccess applies.
        return callApi(
            call = service.fetchRecommendations(request, hubSlug, locale),
            logger = flinkLogger,
            mapSuccess = { it.toRecommendations() }
        )
    }
}
