/*
 * Looks up the hub for an address, registers it, and then either resends the cached cart or
 * reloads products, cart and deals. resolveCart and resolveAddress follow the same steps.
 * resolveAddress also saves the address as default before registering, and can track the
 * confirmation. Both return Failure with ErrorModel.EMPTY when hub lookup or registration yields
 * null.
 */
package app.location

import address3.Address
import address3.AddressRepository
import api.ErrorModel
import app.analytics.events.AddressConfirmedTrackEvent
import app.cart.SyncSource
import app.cart.model.HubDetail
import app.cart.remote.BillingClient
import app.cart3.CartProduct
import app.cart4.PageSource
import app.catalog.CatalogRepository
import app.hub.repository.HubClient
import app.product.api.Outcome
import session.refresh.RefreshPolicy

class AddressCartResolver(
    private val hubRepository: HubClient,
    private val addressRepository: AddressRepository,
    private val productRepository: PageSource,
    private val cartRepository: SyncSource,
    private val dealsReloadDecider: RefreshPolicy,
    private val locationRepository: CatalogRepository,
    private val trackerHolder: TrackerHolder,
    private val remoteCartRepository: BillingClient,
) {
    /**
     * The session token is read before register, so the slug comparison uses the value from before
     * registration.
     */
    suspend fun resolveCart(address: Address): Outcome<HubDetail> {
        val responseStore = resolveHub(address)
        val hub = responseStore ?: return Outcome.Failure(ErrorModel.EMPTY)
        val currentSlug = hubRepository.getSessionToken()
        // If findSubcategoryByProductId or its name is null, register receives an empty string.
        val lastSegment = locationRepository.findSubcategoryByProductId(hub.slug)?.name.orEmpty()
        val hubR = hubRepository.register(hub, lastSegment)
            ?: return Outcome.Failure(ErrorModel.EMPTY)

        // Same slug: cached lines are mapped to sku and count and sent through consumeItems. A
        // different slug instead refreshes products, fetches the cart revision and invalidates
        // deals, in that order.
        if (hubR.slug == currentSlug) {
            val cartSnapshot = cartRepository.readCache()
            val cartItems = cartSnapshot.map { s -> CartProduct(s.sku, s.count) }
            remoteCartRepository.consumeItems(cartItems)
        } else {
            productRepository.refresh()
            cartRepository.fetchRevision()
            dealsReloadDecider.invalidate()
        }
        // Success carries the registered hub detail, not the one from updateInfo.
        return Outcome.Success(hubR)
    }

    /**
     * Saving happens right after hub lookup succeeds, so the address is stored even if register
     * later returns null.
     */
    suspend fun resolveAddress(address: Address, shouldTrack: Boolean): Outcome<HubDetail> {
        val responseStore = resolveHub(address)
        val hub = responseStore ?: return Outcome.Failure(ErrorModel.EMPTY)
        // Persist the address marked as selected
        addressRepository.saveAddress(
            address.copy(isDefault = true),
        )
        val currentSlug = hubRepository.getSessionToken()
        val lastSegment = locationRepository.findSubcategoryByProductId(hub.slug)?.name.orEmpty()
        val hubR = hubRepository.register(hub, lastSegment)
            ?: return Outcome.Failure(ErrorModel.EMPTY)

        if (hubR.slug == currentSlug) {
            val cartSnapshot = cartRepository.readCache()
            val cartItems = cartSnapshot.map { s -> CartProduct(s.sku, s.count) }
            remoteCartRepository.consumeItems(cartItems)
        } else {
            productRepository.refresh()
            cartRepository.fetchRevision()
            dealsReloadDecider.invalidate()
        }
        // Track the confirmed address only when the caller asks for it
        if (shouldTrack) {
            // The event uses the address's own coordinate, not a device location, plus the
            // registered hub's slug.
            val coord = address.coordinate
            trackerHolder.tracker.track(
                AddressConfirmedTrackEvent(
                    deliveryLat = coord.latitude,
                    deliveryLng = coord.longitude,
                    hubSlug = hubR.slug,
                ),
            )
        }
        return Outcome.Success(hubR)
    }


    /**
     * Returns null when updateInfo does, which both public methods turn into a Failure.
     */
    private suspend fun resolveHub(address: Address): HubDetail? {
        return hubRepository.updateInfo(address)

    }
}
