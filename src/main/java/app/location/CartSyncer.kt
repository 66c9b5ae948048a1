/*
 * Keeps the cart consistent with the hub assigned to an address. If the address's hub is already
 * assigned, it resends the cached cart. Otherwise it fetches hub detail for the address
 * coordinate, registers it with the city, and reloads products, cart and deals.
 */
package app.location

import address3.Address
import app.cart.SyncSource
import app.cart.remote.BillingClient
import app.cart3.CartProduct
import app.cart4.PageSource
import app.hub.repository.HubClient
import app.product.api.Outcome
import session.refresh.RefreshPolicy

class CartSyncer(
    private val hubRepository: HubClient,
    private val productRepository: PageSource,
    private val cartRepository: SyncSource,
    private val dealsReloadDecider: RefreshPolicy,
    private val stockSource: HubAssignmentChecker,
    private val storeLookup: HubDetailFetcher,
    private val remoteCartRepository: BillingClient,
) {
    /**
     * @return true if the address got a new hub and the cart was reloaded, false otherwise.
     */
    suspend fun refreshCart(address: Address): Boolean {
        val hubId = address.remoteId
        // The address's remoteId is passed as the hub id for the assignment check.
        val isHubOwner = stockSource.isAssignedToHub(hubId)
        if (isHubOwner) {
            val cartItems = cartRepository.readCache()
                .map { CartProduct(it.sku, it.count) }
            remoteCartRepository.consumeItems(cartItems)
            // Returns false even though the cart was resent, because no new hub was registered.
            return false
        }
        // Fetch fresh hub detail and register it
        val coordinate = address.coordinate
        val storeResult = storeLookup.fetchHubDetail(coordinate)
        // A failed lookup returns false before anything is registered or reloaded.
        if (storeResult !is Outcome.Success) return false
        val hubDetail = storeResult.value.hubDetail
        // A null register result stops here, so no reload happens.
        if (hubRepository.register(hubDetail, address.city) == null) return false
        // This is the same reload order AddressCartResolver uses after a slug change.
        productRepository.refresh()
        cartRepository.fetchRevision()
        dealsReloadDecider.invalidate()
        return true
    }
}
