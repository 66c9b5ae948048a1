/*
 * Emits the cart repository's cached product list once into the given collector, with nothing
 * further sent afterwards.
 */
package app.navbar

import app.cart.model.Product
import com.melvotec.consumer.feature.navbar.NavBarViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class NavBarFlowForwarder(private val viewModel: NavBarViewModel) {
    suspend operator fun invoke(collector: FlowCollector<List<Product>>) {
        collector.emit(viewModel.cartRepository.readCache())
    }
}
