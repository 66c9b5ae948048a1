package app.location

import api.ApiResult
import api.ErrorModel
import api.HubRepository
import app.cart.model.DeliveryArea
import app.product.api.Outcome

/**
 * The delivery areas the map screens (SelmeZo, the address route) draw: every area of every city
 * of every delivery country the hub manager serves.
 */
class LocationFetcher(private val hubRepository: HubRepository) {

    suspend fun fetchLocations(): Outcome<List<DeliveryArea>> =
        when (val result = hubRepository.fetchDeliveryCountries()) {
            is ApiResult.Success -> Outcome.Success(result.value.flatMap { country -> country.cities.flatMap { it.areas } })
            is ApiResult.Error -> Outcome.Failure(result.error)
            is ApiResult.Exception -> Outcome.Failure(ErrorModel.EXCEPTION)
        }
}
