package order.plan

import api.ApiResult
import address3.AddressRepository
import address3.Coordinate
import app.cart.source.CartTrackingStore
import app.delivery3.AddressStore
import app.delivery3.FulfilmentMode
import app.order.model.ScheduleDeliveryOptionsV2
import checkout.CheckoutRepositoryImpl
import delivery.DeliverySchedule
import session.id.SessionIdSource
import kotlin.math.abs

/**
 * A [PlannedOrderSource] that caches the planned order response to prevent redundant network calls.
 *
 * Caching strategy: if the coordinate and cart id are the same as for the previous request,
 * return the cached response. Otherwise, a new request is sent to the repository and its
 * response is cached.
 * The cache also expires after 60 seconds.
 */
class PlannedOrderResolver(
    private val checkoutRepository: CheckoutRepositoryImpl,
    private val addressRepository: AddressRepository,
    private val getLocale: SessionIdSource,
    private val cartTrackingStore: CartTrackingStore,
    private val plannedOrderCache: AddressStore,
) : PlannedOrderSource {
    /**
     * Single-entry cache: a new successful response replaces the previous one, and a failed
     * request leaves it untouched.
     */
    private var cached: CachedResult? = null

    override suspend fun requestPlannedOrder(
        fulfilmentMode: FulfilmentMode,
        forceRefresh: Boolean,
    ): Result<DeliverySchedule> {
        // forceRefresh skips the check entirely, so the address and cart id are loaded only once
        // on that path.
        if (!forceRefresh && isCacheValid()) {
            // isCacheValid returns true only when cached is non-null.
            return Result.success(toRouteDomain(cached!!.data))
        }

        val address = addressRepository.loadAddresses()
        val coordinate = address?.coordinate
            ?: return Result.failure(IllegalStateException("Invalid address"))
        // The cart id read here is sent with the request and stored as the cache key, so later
        // checks compare against the same value.
        val locale = cartTrackingStore.getCartId()

        return when (val result = checkoutRepository.createCheckoutCart(
            locale = getLocale.getSessionId(),
            latitude = coordinate.latitude.toString(),
            longitude = coordinate.longitude.toString(),
            intent = fulfilmentMode.value,
            addressId = plannedOrderCache.getAddressId(),
            cartId = locale,
        )) {
            is ApiResult.Error -> Result.failure(Exception(result.error.message))
            is ApiResult.Exception -> Result.failure(result.exception)
            is ApiResult.Success -> {
                // With no selected option, null is passed to both setters below.
                val selectedOption = result.value.selectedDeliveryOption
                // The create cart response contains the currently selected delivery option
                // of the cart.
                plannedOrderCache.setAddressId(selectedOption?.selectionKey)
                plannedOrderCache.setDeliveryDetail(selectedOption)

                // Only reached on success; a failed call returns without touching the cache or the
                // stores.
                cached = CachedResult(
                    data = result.value,
                    coordinate = coordinate,
                    locale = locale,
                    timestamp = System.currentTimeMillis(),
                )
                Result.success(toRouteDomain(result.value))
            }
        }
    }

    private suspend fun isCacheValid(): Boolean {
        val address = addressRepository.loadAddresses() ?: return false
        val coordinate = address.coordinate ?: return false
        val locale = cartTrackingStore.getCartId()

        val prevRequest = cached ?: return false

        val sameCoordinate = prevRequest.coordinate == coordinate
        val sameLocale = prevRequest.locale == locale
        // abs keeps a clock that moved backwards within the window; the limit is 60 * 1000 =
        // 60,000 ms.
        val isNotExpired = abs(System.currentTimeMillis() - prevRequest.timestamp) <= 60 * 1000

        return sameCoordinate && sameLocale && isNotExpired
    }

    private class CachedResult(
        val data: ScheduleDeliveryOptionsV2,
        val coordinate: Coordinate,
        val locale: String?,
        val timestamp: Long,
    )
}
