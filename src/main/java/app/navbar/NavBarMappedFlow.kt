/*
 * Turns every cache command the source delivers into a fresh read of the cart cache, so a
 * collector gets the full product list each time.
 */
package app.navbar

import Yt.Y_2
import app.cart.CacheCommand
import app.cart.model.Product
import com.melvotec.consumer.feature.navbar.NavBarViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavBarMappedFlow(
    private val source: Y_2<CacheCommand>,
    val
    viewModel: NavBarViewModel,
) : Flow<List<Product>> {
    override suspend fun collect(collector: FlowCollector<List<Product>>) {
        source.collect(
            object : FlowCollector<CacheCommand> {
                override suspend fun emit(value: CacheCommand) {
                    // The command value itself is never inspected.
                    collector.emit(viewModel.cartRepository.readCache())
                }
            },
        )
    }
}
