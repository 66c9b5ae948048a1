package app.cart.di

import app.layout.VisibleProduct
import app.layout.toSnapshot
import com.melvotec.consumer.feature.cart.CartViewModel

/**
 * Procesa la visibilidad de productos en el carrito.
 *
 * Transforma una lista de productos visibles en snapshots
 * y los envía al candidateProcessor.
 *
 * No mantiene estado propio; actúa únicamente como ejecutor funcional.
 */
class CartSetProductIdsLambda(
    private val viewModel: CartViewModel,
    private val products: List<VisibleProduct>
) {
    /**
     * Función principal del componente.
     *
     * Flujo:
     * 1. Convierte cada VisibleProduct a un snapshot (toSnapshot()).
     * 2. Agrupa los snapshots en un Set (elimina duplicados si existen).
     * 3. Envía el conjunto al candidateProcessor.
     */
    suspend operator fun invoke() {
        // toSet drops visible products whose snapshots are equal, so each one is sent only once.
        // An empty products list still calls processVisibility, with an empty set.
        viewModel.candidateProcessor.processVisibility(
            snapshot = products
                .map { it.toSnapshot() }
                .toSet()
        )
    }
}
