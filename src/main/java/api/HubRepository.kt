/*
 * Suspending hub lookup by coordinate and language, plus delivery countries, each wrapped in
 * ApiResult.
 */
package api

import address3.Coordinate
import app.cart.model.HubDetail
import app.cart.model.DeliveryCountry

interface HubRepository {

    suspend fun fetchHub(coordinate: Coordinate, language: String): ApiResult<HubDetail>
    suspend fun fetchDeliveryCountries(): ApiResult<List<DeliveryCountry>>
}
