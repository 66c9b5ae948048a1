package app.delivery3

import app.cart.model.CartData

interface AvailabilityChecker {

    sealed interface AvailabilityState {
        /**
         * Store is supposedly open
         */
        data object Open : AvailabilityState

        /**
         * Store is supposedly closed
         */
        data class Closed(val reason: CartData) : AvailabilityState

        /**
         * Store is opened but only for planned delivery
         */
        data object OnlyScheduledDelivery : AvailabilityState

        /**
         * Hub does not exist
         */
        data object HubNotFound : AvailabilityState

        /**
         * Closed and HubNotFound are the only states that count as unavailable.
         */
        fun isAvailable() =
            this is Open || this is OnlyScheduledDelivery
    }

    /**
     * With no arguments, the hub is queried unscheduled and the schedule is fetched for HOME.
     */
    suspend fun checkAvailability(
        scheduled: Boolean = false,
        checkout: Boolean = false
    ): AvailabilityState
}
