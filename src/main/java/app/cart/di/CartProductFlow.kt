package app.cart.di

import app.cart.CacheCommand
import app.cart.model.Product
import app.cart.model.splitByQuantity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mapeador de flujo que convierte eventos de tipo CacheCommand (provenientes del flujo upstream)
 * en listas de productos cargados desde la caché.
 *
 * Ignora el valor recibido y, en cada emisión, lee la caché del cartRepository
 * y emite los productos divididos por cantidad.
 */
class CartProductFlow(
    private val productsFlow: Flow<CacheCommand>,
    private val cartRepository: CartLoader,
) : Flow<List<Product>> {

    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        productsFlow.collect(collector = object : FlowCollector<CacheCommand> {
            override suspend fun emit(value: CacheCommand) {
                // The cache is reread on every command, so the emitted list reflects the cache at
                // that moment, not the command's content. Each read finishes before its downstream
                // emit.
                val productsInCart = cartRepository.cartRepository.readCache()
                collector.emit(
                    productsInCart.splitByQuantity()
                )
            }
        })
    }
}
