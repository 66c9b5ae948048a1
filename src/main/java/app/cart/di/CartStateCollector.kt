package app.cart.di

import com.melvotec.consumer.feature.cart.CartViewModel

/**
 * Envuelve al viewModel y recolecta stateEvents del cartStateHolder,
 * asignando cada estado a alertState.
 *
 * No maneja errores ni transforma datos; solo conecta el flujo.
 */
class CartStateCollector(private val viewModel: CartViewModel) {

    /**
     * Inicia la recolección de estados desde el holder.
     * Cada valor emitido se almacena directamente en alertState.value.
     */
    suspend fun collectStates() {
        // collect suspends until the holder's flow completes. Each value overwrites alertState, so
        // only the most recent state stays visible.
        viewModel.cartStateHolder.stateEvents.collect { value ->
            // Se asigna el estado recibido desde el holder a la propiedad observable del ViewModel.
            viewModel.alertState.value = value
        }
    }
}
