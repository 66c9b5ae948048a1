package app.cart.di

import app.cart.model.CartData
import app.delivery3.AvailabilityChecker.AvailabilityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforma el flujo de estados de disponibilidad (AvailabilityState) en un flujo
 * que expone el valor de ClosedState.reason, o null para los demás estados.
 */
class CartActionFlow(
    private val plannedActionFlow: Flow<AvailabilityState>,
) : Flow<CartData?> {

    override suspend fun collect(collector: FlowCollector<CartData?>) {

        // Se consume el flujo fuente y se propaga el valor de cada estado.
        plannedActionFlow.collect(collector = object : FlowCollector<AvailabilityState> {
            override suspend fun emit(value: AvailabilityState) {

                // Solo ClosedState aporta un valor; los demás estados emiten null.
                val reason = (value as? AvailabilityState.ClosedState)?.reason

                // Each upstream value produces exactly one emission, in source order. Non-closed
                // states reach the collector as null instead of being skipped.
                collector.emit(reason)
            }
        })
    }
}
