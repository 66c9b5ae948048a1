/*
 * Draws the cart screen for a fragment, converting each product event with toEvent and wrapping it
 * as a cart event for the view model.
 */
package app.cart.di

import androidx.compose.runtime.Composable
import app.product2.toEvent
import com.melvotec.consumer.feature.cart.CartContent
import com.melvotec.consumer.feature.cart.CartEvent
import com.melvotec.consumer.feature.cart.CartFragment

@Composable
fun CartFragment.CartScreenContent() {
    CartContent(
        viewModel = viewModel,
        onProductEvent = {
            viewModel.onEvent(CartEvent.ProductEventWrapper(it.toEvent()))
        }
    )
}
