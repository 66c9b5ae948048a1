package app.cart.di

import app.delivery3.AvailabilityChecker.AvailabilityState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Encapsula la verificación de disponibilidad del pedido.
 * Consulta AvailabilityState y lo emite hacia el collector siguiente.
 */
class CartRemoteFlowLambda(
    private val loader: CartLoader,
) {

    /**
     * Consulta el estado de disponibilidad (checkAvailability) con scheduled = false
     * y emite el resultado hacia el collector siguiente.
     */
    suspend operator fun invoke(collector: FlowCollector<AvailabilityState>) {
        // Each invocation runs one check, always with scheduled = false. If checkAvailability
        // throws, nothing is emitted and the exception reaches the caller.
        val result = loader.availabilityChecker.checkAvailability(
            scheduled = false
        )
        collector.emit(result)
    }
}
