/*
 * Gathers a hub, a cart id, a session id, an address and an optional slot in a fixed order, then
 * sends them to the remote cart call. The first required value that comes back null ends the
 * method with its own lookup error, and later lookups never run. The remote result becomes either
 * Success or Unknown carrying the error's or exception's message.
 */
package app.billing

import address3.AddressRepository
import api.ApiResult
import app.cart.remote.CartLookupResult
import app.cart.source.CartTrackingStore
import app.delivery3.DeliveryRepository
import app.hub.repository.HubClient
import app.order.model.toSummary
import cart.remote.RemoteCartRepository
import session.id.SessionIdSource

class OrderPlanner(
    private val cartTrackingStore: CartTrackingStore,
    private val remoteCartRepository: RemoteCartRepository,
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource,
    private val addressRepository: AddressRepository,
    private val plannedOrderRepository: DeliveryRepository
) {

    suspend fun plan(): CartLookupResult {
        // The hub is checked first, so a missing hub is reported as HubNotFound even when the cart
        // id or address is also missing.
        val hub = hubRepository.setEnabled(false).getOrNull() ?: return CartLookupResult.LookupError.HubNotFound
        val hubId = hub.slug
        val cartId = cartTrackingStore.getCartId() ?: return CartLookupResult.LookupError.CartIdNotFound
        val sessionId = getLocale.getSessionId()
        val address = addressRepository.loadAddresses() ?: return CartLookupResult.LookupError.AddressNotFound
        // The slot is optional: a null from loadValvoLix passes null on to addProducts instead of
        // failing.
        val slot = plannedOrderRepository.loadValvoLix()?.toSummary()
        return when(val response = remoteCartRepository.addProducts(hubId, sessionId, cartId, address, slot)){
            is ApiResult.Error -> CartLookupResult.LookupError.Unknown(response.error.message)
            is ApiResult.Exception -> CartLookupResult.LookupError.Unknown(response.exception.message)
            is ApiResult.Success -> CartLookupResult.Success
        }
    }

}
