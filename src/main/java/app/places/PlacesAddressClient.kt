/*
 * Bundles the Places client with the network reporter that place-fetch callbacks use to report
 * status.
 */
package app.places

import app.cart.measurement.NetworkReporter
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.net.PlacesClient

internal class PlacesAddressClient(
    val placesClient: PlacesClient,
    val networkLogger: NetworkReporter
) {

    /**
     * Returns the first component whose types include the given type, or null when none does or
     * the list is empty.
     */
    fun findComponent(components: List<AddressComponent>, type: String): AddressComponent? =
        components.find { component -> component.types.any { it == type } }
}
