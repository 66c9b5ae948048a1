package order.plan

import api.ApiResult
import address3.AddressRepository
import app.cart.source.CartTrackingStore
import app.delivery3.AddressStore
import app.order.model.HomeDeliveryState
import app.order.model.toSummary
import app.pdt.repository.ServiceAreaRepository
import checkout.CheckoutRepositoryImpl
import delivery.ComponentState
import delivery.HomeDeliveryOption
import delivery.TopBanner
import session.id.SessionIdSource

/**
 * list of the end-to-end responsibilities for [loadRoute]:
 * - Reads cart context (cart id + locale + coordinates + address id) used for delivery option fetches
 * - Fetches delivery options for the cart
 * - Maps backend response into the domain model (`HomeDeliveryOption`)
 * - Persists planned-order-related session state (address selection + selected delivery option)
 * - Triggers a service-area state update for the selected PDT
 */
class RouteFetcher(
    private val plannedOrderCache: AddressStore,
    private val serviceAreaRepository: ServiceAreaRepository,
    private val checkoutRepository: CheckoutRepositoryImpl,
    private val addressRepository: AddressRepository,
    private val getLocale: SessionIdSource,
    private val cartTrackingStore: CartTrackingStore,
) : RouteSource {
    /**
     * Loads the current delivery route for the cart.
     *
     * Fails if there is no address or the request fails.
     */
    override suspend fun loadRoute(): Result<HomeDeliveryOption> {
        // Fails before any network call when no address is loaded.
        val address = addressRepository.loadAddresses()
            ?: return Result.failure(IllegalStateException("Invalid address"))

        val locale = getLocale.getSessionId()
        val lat = address.coordinate.latitude.toString()
        val lng = address.coordinate.longitude.toString()
        // Holds the selection key written by setAddressId below on an earlier successful load.
        val addressId: String? = plannedOrderCache.getAddressId()
        val cartId = cartTrackingStore.getCartId()

        // Error and Exception return early, so the stored address id and delivery detail keep
        // their previous values.
        val options = when (val result = checkoutRepository.setPaymentMethod(
            locale = locale,
            latitude = lat,
            longitude = lng,
            addressId = addressId,
            cartId = cartId,
        )) {
            is ApiResult.Error -> return Result.failure(Exception(result.error.message))
            is ApiResult.Exception -> return Result.failure(result.exception)
            is ApiResult.Success -> result.value
        }

        // Stored before mapping, so the stores are updated even though only this result reaches
        // the caller.
        val selectedOption = options.selectedDeliveryOption
        // A null selected option passes null to both setters.
        plannedOrderCache.setAddressId(
            selectedOption?.selectionKey
        )
        plannedOrderCache.setDeliveryDetail(
            selectedOption
        )

        val deliveryOption = HomeDeliveryOption(
            componentState = when (options.state) {
                HomeDeliveryState.CLOSED -> ComponentState.CLOSED
                HomeDeliveryState.SHOW_PDT -> ComponentState.SHOW_PDT
                HomeDeliveryState.SHOW_TIMESLOT -> ComponentState.SHOW_TIMESLOT
                HomeDeliveryState.CTA_SCHEDULE -> ComponentState.CTA_SCHEDULE
                HomeDeliveryState.CTA_PICK_SLOT -> ComponentState.CTA_PICK_SLOT
                HomeDeliveryState.CTA_CHANGE_SLOT -> ComponentState.CTA_CHANGE_SLOT
            },
            text = options.displayText,
            isClickable = options.isClickable,
            updatedSlot = selectedOption?.toSummary(),
            pdt = selectedOption?.trackingInformation?.durationRange?.pdt,
            topBanner = options.topBanner?.let {
                TopBanner(
                    title = it.title,
                    message = it.message,
                    iconUrl = it.iconUrl,
                    backgroundColor = it.backgroundColor,
                )
            },
        )

        // pdt is null when the selected option, its tracking information or its duration range is
        // missing.
        val serviceArea = deliveryOption.pdt
        // The service-area repository is called only when a PDT is present, and otherwise receives
        // nothing from this load.
        if (serviceArea != null) {
            // Pass the selected PDT to the service-area repository
            serviceAreaRepository.loadServiceArea(serviceArea)
        }

        return Result.success(deliveryOption)
    }
}
