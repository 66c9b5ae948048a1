/*
 * Declares the delivery operations used at checkout: availability, addresses, per-mode schedules,
 * home-delivery options, the stored selected option, backend validation, planned-order removal and
 * clearing. Loads return Result, so failures come back as values rather than thrown exceptions;
 * availability states arrive through a separate Flow.
 */
package app.delivery3

import app.order.model.SelectedDeliveryOptionV2
import app.order.model.ValidationDeliveryOptionsResult
import delivery.CheckoutDeliveryOptions
import delivery.DeliverySchedule
import delivery.HomeDeliveryOption
import kotlinx.coroutines.flow.Flow

interface DeliveryRepository {
    suspend fun checkDeliveryAvailable(forceRefresh: Boolean): Result<CheckoutDeliveryOptions>
    suspend fun loadDeliveryAddresses(): Result<Any?>
    /**
     * The schedule depends on the fulfilment mode, and forceRefresh asks for fresh data.
     */
    suspend fun fetchDeliverySchedule(
        event: FulfilmentMode,
        forceRefresh: Boolean
    ): Result<DeliverySchedule>

    suspend fun loadHomeDeliveryOptions(forceRefresh: Boolean): Result<HomeDeliveryOption>

    suspend fun loadValvoLix(): SelectedDeliveryOptionV2?

    /** Asks the backend whether the selected delivery option still holds for the cart. */
    suspend fun validateDeliveryOptions(): Result<ValidationDeliveryOptionsResult>

    suspend fun removePlannedOrder(orderId: String?)

    fun clear(): Unit?

    fun observeEvents(): Flow<AvailabilityChecker.AvailabilityState>
}
