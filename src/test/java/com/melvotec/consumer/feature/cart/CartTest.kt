package com.melvotec.consumer.feature.cart

import androidx.lifecycle.SavedStateHandle
import app.di2.ViewModelComponentImpl
import app.navigation2.ProductDetail
import app.product2.TileEvent
import data.Berlin
import data.CartRepositoryTest
import data.StubServerProcess
import data.stubComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The cart tab's view model as the app's component builds it, against the stub backend: the
 * products put into the cart show with their counts and the server's subtotal, delivery fee and
 * total; the stepper's + changes the count and the totals, a removal takes the line out, and the
 * last removal leaves the empty cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class CartTest {

    /** Runs the main looper until [test] holds for the cart's state (at most 20 s). */
    private fun CartViewModel.await(test: (CartState, String) -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!test(state.value.products, state.value.summary.subtotalPrice)) {
            check(System.currentTimeMillis() < end) { "cart state stayed ${state.value}" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    private val CartState.counts get() = products.associate { it.sku to it.count }

    @Test
    fun theCartShowsItsItemsAndTotalsAndTheStepperChangesThem() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
            val viewModel = ViewModelComponentImpl(component, SavedStateHandle()).hiltViewModelMap
                .getValue(CartViewModel::class.java).get() as CartViewModel
            viewModel.await { products, _ -> products == CartState.Empty }

            val origin = ProductDetail.Cart(false, null)
            component.cartRepositoryHolderProvider.get().updateProductQuantity("11000001", 2, origin)
            component.cartRepositoryHolderProvider.get().updateProductQuantity("14000001", 3, origin)
            // 2 x 1.79 bananas + 3 x 0.69 water
            viewModel.await { products, subtotal -> products.counts == mapOf("11000001" to 2L, "14000001" to 3L) && subtotal == "€5.65" }
            assertEquals("€8.39", viewModel.state.value.summary.totalPrice)

            viewModel.onEvent(CartEvent.ProductEventWrapper(TileEvent.AddEvent("11000001", 3, origin, null, null)))
            viewModel.await { products, subtotal -> products.counts["11000001"] == 3L && subtotal == "€7.44" }

            viewModel.onEvent(CartEvent.ProductEventWrapper(TileEvent.RemoveEvent("14000001", origin)))
            viewModel.await { products, subtotal -> products.counts == mapOf("11000001" to 3L) && subtotal == "€5.37" }

            viewModel.onEvent(CartEvent.ProductEventWrapper(TileEvent.RemoveEvent("11000001", origin)))
            viewModel.await { products, _ -> products == CartState.Empty }
        }
    }
}
