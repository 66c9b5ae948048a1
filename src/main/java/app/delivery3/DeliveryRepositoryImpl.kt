/*
 * Implements the repository by handing each call to one of the injected loaders or to the address
 * store. Loader calls run one at a time under a shared mutex, while store access and event
 * emission do not take it. Availability states go into a StateFlow that starts at null, and
 * observers only receive the non-null states.
 */
package app.delivery3

import app.order.model.SelectedDeliveryOptionV2
import app.order.model.ValidationDeliveryOptionsResult
import delivery.CheckoutDeliveryOptions
import delivery.DeliverySchedule
import delivery.HomeDeliveryOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import order.plan.PlannedOrderLoader
import order.plan.PlannedOrderSource
import order.plan.RouteSource

class DeliveryRepositoryImpl(
    private val loadHomeDeliveryOption: RouteSource,
    private val loadDeliverySchedule: PlannedOrderSource,
    private val deliveryAvailabilityLoader: PlannedOrderLoader,
    private val deliveryAddressLoader: RouteSource,
    private val plannedOrderCache: AddressStore
) : AvailabilityFlowOwner, DeliveryRepository {
    /**
     * Serialises the five loader-backed calls, so concurrent callers wait instead of overlapping;
     * loadValvoLix, removePlannedOrder, clear and emit do not lock.
     */
    private val mutex = Mutex()
    /**
     * Holds the last availability state; emit never suspends and a repeat of the same state is
     * not sent again (the basket button's collector runs a check that emits here).
     */
    private val events = MutableStateFlow<AvailabilityChecker.AvailabilityState?>(null)

    override suspend fun checkDeliveryAvailable(forceRefresh: Boolean): Result<CheckoutDeliveryOptions> {
        return mutex.withLock {
            deliveryAvailabilityLoader.loadPlannedOrder(forceRefresh)
        }
    }

    override suspend fun loadDeliveryAddresses(): Result<Any?> {
        return mutex.withLock {
            deliveryAddressLoader.loadRoute()
        }
    }

    override suspend fun fetchDeliverySchedule(
        event: FulfilmentMode,
        forceRefresh: Boolean
    ): Result<DeliverySchedule> {
        return mutex.withLock {
            loadDeliverySchedule.requestPlannedOrder(event, forceRefresh)
        }
    }

    override fun observeEvents(): Flow<AvailabilityChecker.AvailabilityState> {
        // StateFlow replays its current value, so a new collector gets the latest emitted state at
        // once. Before the first emit it gets nothing, because the initial null is dropped.
        return events.filterNotNull()
    }

    override suspend fun loadHomeDeliveryOptions(forceRefresh: Boolean): Result<HomeDeliveryOption> {
        return mutex.withLock {
            loadHomeDeliveryOption.loadRoute()
        }
    }

    override suspend fun emit(event: AvailabilityChecker.AvailabilityState) {
        events.emit(event)
    }

    override suspend fun loadValvoLix(): SelectedDeliveryOptionV2? {
        return plannedOrderCache.getDeliveryDetail()
    }

    override suspend fun validateDeliveryOptions(): Result<ValidationDeliveryOptionsResult> {
        return mutex.withLock {
            // This uses the same loader as the availability check, and the lock keeps it from
            // interleaving with a running availability load.
            deliveryAvailabilityLoader.validatePlannedOrder()
        }
    }

    override suspend fun removePlannedOrder(orderId: String?) {
        // The order id is written through setAddressId, and a null id is passed on unchanged.
        plannedOrderCache.setAddressId(orderId)
    }

    override fun clear(): Unit? {
        // The whole store is cleared, and the method always returns Unit, never null.
        plannedOrderCache.clear()
        return Unit
    }
}
