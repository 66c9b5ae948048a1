/*
 * Converts a DeliveryCountryDto tree into app objects, walking from the country to its cities,
 * then to each city's areas, and finally to each area's lists of coordinates. Every coordinate,
 * including an area's default location, goes through toCoordinate. Order is kept at every level.
 */
package product.mapping

import app.cart.model.DeliveryArea
import app.cart.model.DeliveryCity
import app.cart.model.DeliveryCountry

import com.melvotec.consumer.api.internal.models.DeliveryCountryDto

internal fun DeliveryCountryDto.toDeliveryCountry(): DeliveryCountry {
    // The city, area and coordinate-list levels are copied into new ArrayLists, but each innermost
    // list of coordinates stays the plain List that map returns.
    return DeliveryCountry(
        id = id,
        name = name,
        cities = ArrayList(cities.map { deliveryCity ->
            DeliveryCity(
                id = deliveryCity.id,
                name = deliveryCity.name,
                areas = ArrayList(deliveryCity.areas.map { deliveryArea ->
                    DeliveryArea(
                        hubSlug = deliveryArea.hubSlug,
                        defaultLocation = deliveryArea.defaultLocation.toCoordinate(),
                        coordinateLists = ArrayList(deliveryArea.coordinateLists.map { coordinates ->
                            coordinates.map { it.toCoordinate() }
                        })
                    )
                })
            )
        }),
    )
}
