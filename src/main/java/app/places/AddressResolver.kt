/*
 * Asks the hub service whether delivery reaches a coordinate, giving true or false, or null when
 * the outcome is not a success or has no hub detail.
 */
package app.places

import address3.Coordinate
import app.location.HubDetailFetcher
import app.location.HubDetailHolder
import app.product.api.Outcome

internal class AddressResolver(val service: HubDetailFetcher) {

    suspend fun resolve(coordinate: Coordinate): Boolean? {
        val serviceResult = service.fetchHubDetail(coordinate)

        val hubDetail = (serviceResult as? Outcome.Success<*>)?.value as HubDetailHolder?
        return hubDetail?.hubDetail?.deliversToRequestedLocation
    }
}
