package order.plan

import delivery.HomeDeliveryOption

/**
 * A source that provides the current home delivery state.
 *
 * Implementations load the delivery route (e.g. PDT, selected slot)
 * and return it as a [HomeDeliveryOption].
 */
interface RouteSource {
    /**
     * Loads the current delivery route.
     *
     * @return Success with the delivery route, or failure with an exception
     *         if the request fails.
     */
    suspend fun loadRoute(): Result<HomeDeliveryOption>
}
