/*
 * Resolves whether the hub can take orders and publishes each result to AvailabilityFlowOwner. The
 * hub lookup comes first; the delivery schedule then decides between open, scheduled-only and
 * closed, with the hub closure as tiebreaker.
 */
package app.delivery3

import app.hub.repository.HubClient

class AvailabilityCheckerImpl(
    private val plannedOrderRepository: DeliveryRepository,
    private val availabilityFlowOwner: AvailabilityFlowOwner,
    private val hubRepository: HubClient,
) : AvailabilityChecker {

    override suspend fun checkAvailability(
        scheduled: Boolean,
        checkout: Boolean
    ) = resolveState(scheduled, checkout).also {
        // Every result is emitted before it is returned, so observers see each change.
        availabilityFlowOwner.emit(it)
    }

    private suspend fun resolveState(scheduled: Boolean, checkout: Boolean): AvailabilityChecker.AvailabilityState {
        // A failed hub call is treated like a missing hub.
        val hubDetail = hubRepository.setEnabled(scheduled).getOrNull()

        if (hubDetail == null) {
            return AvailabilityChecker.AvailabilityState.HubNotFound
        }

        val fulfilmentMode = if (checkout) FulfilmentMode.CHECKOUT else FulfilmentMode.HOME
        // A failed or empty schedule falls through to the closure check.
        val deliverySchedule = plannedOrderRepository.fetchDeliverySchedule(fulfilmentMode, false).getOrNull()

        if (deliverySchedule?.deliveryDays?.isNotEmpty() == true) {
            val onlyScheduled = deliverySchedule.deliveryDays.any { day ->
                day.options.any { it.available }
            }
            // With a bookable slot, a closure yields OnlyScheduledDelivery instead of Closed;
            // without one, the same closure yields Closed.
            if (onlyScheduled) {

                /**
                 * No closure: the store is open
                 */
                if (hubDetail.closure == null) {
                    return AvailabilityChecker.AvailabilityState.Open
                }

                return AvailabilityChecker.AvailabilityState.OnlyScheduledDelivery
            }
        }

        // Check if the store is closed
        val cartData = hubDetail.closure

        // Reached with no bookable slot, so a null closure means Open.
        if (cartData != null) {
            return AvailabilityChecker.AvailabilityState.Closed(cartData)
        }

        return AvailabilityChecker.AvailabilityState.Open
    }
}
