/*
 * Loads delivery options for the current address and cart, and caches the raw response and
 * selected option in the address store. It also validates the stored selection against the
 * backend. loadPlannedOrder stores the selection key through setAddressId, which is the same slot
 * validatePlannedOrder reads as its option id. Both methods turn ApiResult outcomes into Kotlin
 * Result values.
 */
package order.plan

import address3.AddressRepository
import api.ApiResult
import app.cart.source.CartTrackingStore
import app.delivery3.AddressStore
import checkout.CheckoutRepositoryImpl
import app.order.model.ValidationDeliveryOptionsResult
import delivery.CheckoutDeliveryOptions
import session.id.SessionIdSource

/**
 * Planned-order loading concern: fetch + cache + map API → domain [CheckoutDeliveryOptions].
 */
class PlannedOrderLoader(
    val checkoutRepository: CheckoutRepositoryImpl,
    private val addressRepository: AddressRepository,
    private val getLocale: SessionIdSource,
    private val cartTrackingStore: CartTrackingStore,
    private val plannedOrderCache: AddressStore,
) {
    suspend fun loadPlannedOrder(forceRefresh: Boolean): Result<CheckoutDeliveryOptions> {
        // Unless forced, a cached response short-circuits the network call; a cache miss (null)
        // falls through to a fresh fetch.
        if (!forceRefresh) {
            plannedOrderCache.getPickupDetail()?.let { cached ->
                return Result.success(OrderMapper.toPlannedOrder(cached))
            }
        }

        // Without a loaded address no request is made and the call fails, even when forceRefresh
        // is set.
        val address = addressRepository.loadAddresses()
            ?: return Result.failure(IllegalStateException("Invalid address"))

        // The current value of the address-id slot is sent before it is overwritten below with the
        // new selection key.
        val result = checkoutRepository.setDeliveryAddress(
            sessionId = getLocale.getSessionId(),
            lat = address.coordinate.latitude.toString(),
            long = address.coordinate.longitude.toString(),
            addressId = plannedOrderCache.getAddressId(),
            cartId = cartTrackingStore.getCartId(),
        )

        return when (result) {
            is ApiResult.Success -> {
                val deliveryOptions = result.value
                // The three cache writes happen only on success. A null selected option stores a
                // null id and a null detail, while the full response still becomes the cached
                // entry for the next non-forced call.
                plannedOrderCache.setAddressId(deliveryOptions.selectedDeliveryOption?.selectionKey)
                plannedOrderCache.setDeliveryDetail(deliveryOptions.selectedDeliveryOption)
                plannedOrderCache.setPickupDetail(deliveryOptions)

                Result.success(OrderMapper.toPlannedOrder(deliveryOptions))
            }
            is ApiResult.Error -> Result.failure(Exception(result.error.message))
            is ApiResult.Exception -> Result.failure(result.exception)
        }
    }

    /**
     * Validates the stored selected option at the address for the cart; no selection or address
     * fails.
     */
    suspend fun validatePlannedOrder(): Result<ValidationDeliveryOptionsResult> {
        val address = addressRepository.loadAddresses()
            ?: return Result.failure(IllegalStateException("Invalid address"))
        val selected = plannedOrderCache.getAddressId()
            ?: return Result.failure(IllegalStateException("No delivery option selected"))
        // The repository's parameters carry, in order: locale, option id, lat, long, cart id.
        return when (val result = checkoutRepository.updateDeliveryLocation(
            getLocale.getSessionId(),
            selected,
            address.coordinate.latitude,
            address.coordinate.longitude,
            cartTrackingStore.getCartId().orEmpty(),
        )) {
            is ApiResult.Success -> Result.success(result.value)
            is ApiResult.Error -> Result.failure(Exception(result.error.message))
            is ApiResult.Exception -> Result.failure(result.exception)
        }
    }
}
