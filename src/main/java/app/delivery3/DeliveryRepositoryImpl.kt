package app.delivery3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import order.plan.DeliveryAddressLoader
import order.plan.PlannedOrderLoader
import order.plan.PlannedOrderSource
import order.plan.RouteSource

class DeliveryRepositoryImpl(
    private val loadHomeDeliveryOption: PlannedOrderLoader,
    private val loadDeliverySchedule: DeliveryAddressLoader,
    private val deliveryAvailabilityLoader: PlannedOrderSource,
    private val deliveryAddressLoader: RouteSource,
    private val plannedOrderCache: CreateCartForItemsBlock
) : AvailabilityFlowOwner, DeliveryRepository {
    /**
     * One lock serializes the four loader calls, so only one load runs at a time. Mutex is not
     * reentrant, so a loader calling back into these methods would suspend forever.
     */
    private val mutex = Mutex()
    /**
     * With no replay or buffer, emit suspends until every current collector takes the event. An
     * event emitted while nothing collects is dropped.
     */
    private val events = MutableSharedFlow<CheckQuantitiesContinuation.BackClicked>()

    override suspend fun checkDeliveryAvailable(forceRefresh: Boolean): Result<Any?> {
        return mutex.withLock {
            deliveryAvailabilityLoader.checkAvailability(forceRefresh)
        }
    }

    override suspend fun loadDeliveryAddresses(): Result<Any?> {
        return mutex.withLock {
            deliveryAddressLoader.loadRoute()
        }
    }

    override suspend fun fetchDeliverySchedule(
        event: CategoryDetailEvent,
        forceRefresh: Boolean
    ): Result<Any?> {
        return mutex.withLock {
            loadDeliverySchedule.loadSchedule(event, forceRefresh)
        }
    }

    override fun observeEvents(): Flow<CheckQuantitiesContinuation.BackClicked> {
        return events.asSharedFlow()
    }

    override suspend fun loadHomeDeliveryOptions(forceRefresh: Boolean): Result<Any?> {
        return mutex.withLock {
            loadHomeDeliveryOption.load()
        }
    }

    override suspend fun emit(event: CheckQuantitiesContinuation.BackClicked) {
        events.emit(event)
    }

    /**
     * Planned-order calls skip the mutex and may overlap with running loads.
     */
    override suspend fun loadValvoLix(): Any {
        return plannedOrderCache.loadValvoLix()
    }

    override suspend fun removePlannedOrder(orderId: String?) {
        plannedOrderCache.removePlannedOrder(orderId)
    }

    override fun clear(): Unit? {
        plannedOrderCache.clear()
        return Unit
    }
}
