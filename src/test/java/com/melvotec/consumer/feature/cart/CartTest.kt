package com.melvotec.consumer.feature.cart

import androidx.lifecycle.SavedStateHandle
import app.di2.ViewModelComponentImpl
import app.navigation2.ProductDetail
import app.product2.EventMapper
import app.product2.TileEvent
import app.product2.TrackingEvent
import app.basket.ui.CartBadgeState
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.navbar.NavBarViewModel
import data.Berlin
import data.CartRepositoryTest
import start.StubServerProcess
import data.stubComponent
import delivery.tiers.DeliveryFeeState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.cart.summary.FeeState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The cart tab's view model as the app's component builds it, against the stub backend: the
 * products put into the cart show with their counts and the server's subtotal, delivery fee and
 * total; the stepper's + changes the count, a tap on a line opens its product, a removal takes
 * the line out, and the last removal leaves the empty cart. The delivery-tier progress and the
 * cart tab's badge (the items' count) follow each cart update.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class CartTest {

    /** Runs the main looper until [test] holds for the cart's state (at most 20 s). */
    private fun CartViewModel.await(test: (CartState, String) -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!test(state.value.products, state.value.summary.subtotalPrice.plain)) {
            check(System.currentTimeMillis() < end) { "cart state stayed ${state.value}" }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS) // the clock moves, so delays on the main thread end
            Thread.sleep(20)
        }
    }

    private val CartState.counts get() = products.associate { it.sku to it.count }

    private val DeliveryFeeState.amountFromNextTier
        get() = (this as? DeliveryFeeState.Active)?.deliveryFeeProgressData?.amountFromNextTierText?.plain

    /** The amount with the formatter's no-break space as a plain one. */
    private val String.plain get() = replace('\u00A0', ' ')

    @Test
    fun theCartShowsItsItemsAndTotalsAndTheStepperChangesThem() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
            val viewModel = ViewModelComponentImpl(component, SavedStateHandle()).hiltViewModelMap
                .getValue(CartViewModel::class.java).get() as CartViewModel
            val shell = ViewModelComponentImpl(component, SavedStateHandle()).hiltViewModelMap
                .getValue(NavBarViewModel::class.java).get() as NavBarViewModel
            viewModel.await { products, _ -> products == CartState.Empty }
            // The start sync creates the (empty) remote cart; a change made while it runs would
            // start a second cart in parallel, so the test waits for it.
            viewModel.await { _, _ -> component.billingClientProvider.get().getAccountId() != null }

            val origin = ProductDetail.Cart(false, null)
            viewModel.onEvent(CartEvent.ProductEventWrapper(TileEvent.AddEvent("11000001", 2, origin, null, null)))
            viewModel.onEvent(CartEvent.ProductEventWrapper(TileEvent.AddEvent("14000001", 3, origin, null, null)))
            // 2 x 1.79 bananas + 3 x 0.69 water
            viewModel.await { products, subtotal -> products.counts == mapOf("11000001" to 2L, "14000001" to 3L) && subtotal == "5,65 €" }
            assertEquals("8,39 €", viewModel.state.value.summary.totalPrice.plain)
            // The cart tab's badge counts the items, not the lines.
            viewModel.await { _, _ -> shell.selectedTab.value == CartBadgeState("5", true) }
            // The tier progress follows the cart: 4,35 € short of the hub's 10 € minimum.
            viewModel.await { _, _ -> viewModel.state.value.deliveryFeeState.amountFromNextTier == "4,35 €" }
            // The hub's delivery fee has its own row, not among the additional fees.
            assertEquals("1,99 €", (viewModel.state.value.summary.deliveryFeeState as FeeState.Fee).amountText.plain)
            assertEquals(emptyList<Any>(), viewModel.state.value.summary.additionalFees)
            // The summary's "About the fees" opens the fee sheet with the hub's fee bands.
            val feeInfo = CoroutineScope(Dispatchers.Default).async(start = CoroutineStart.UNDISPATCHED) {
                viewModel.effects.first { it is CartEffect.DeliveryFeeInfo } as CartEffect.DeliveryFeeInfo
            }
            viewModel.onEvent(CartEvent.DeliveryFeeInfoClicked)
            viewModel.await { _, _ -> feeInfo.isCompleted }
            assertEquals("1,99 €", feeInfo.getCompleted().deliveryFeeBandsState.tableParams.values.first().plain)

            viewModel.onEvent(CartEvent.ProductEventWrapper(TileEvent.AddEvent("11000001", 3, origin, null, null)))
            viewModel.await { products, subtotal -> products.counts["11000001"] == 3L && subtotal == "7,44 €" }
            viewModel.await { _, _ -> viewModel.state.value.deliveryFeeState.amountFromNextTier == "2,56 €" }

            // Tapping a line opens its product and leaves the line in the cart.
            viewModel.onEvent(CartEvent.ProductEventWrapper(EventMapper.toEvent(TrackingEvent.Detail("14000001", origin))))
            viewModel.await { _, _ -> viewModel.routeEvents.value?.peekContent() == Route.Product("14000001", origin) }
            assertEquals(mapOf("11000001" to 3L, "14000001" to 3L), viewModel.state.value.products.counts)

            // The line's delete button sets its count to 0.
            viewModel.onEvent(CartEvent.ProductEventWrapper(TileEvent.AddEvent("14000001", 0, origin, null, null)))
            viewModel.await { products, subtotal -> products.counts == mapOf("11000001" to 3L) && subtotal == "5,37 €" }

            viewModel.onEvent(CartEvent.ProductEventWrapper(TileEvent.AddEvent("11000001", 0, origin, null, null)))
            viewModel.await { products, _ -> products == CartState.Empty }
            viewModel.await { _, _ -> !shell.selectedTab.value.isVisible }
        }
    }

    /** Leaving the cart while "Go to checkout" still checks the cart stops that checkout: nothing opens afterwards. */
    @Test
    fun leavingTheCartStopsTheStartedCheckout() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
            val viewModel = ViewModelComponentImpl(component, SavedStateHandle()).hiltViewModelMap
                .getValue(CartViewModel::class.java).get() as CartViewModel
            viewModel.await { _, _ -> component.billingClientProvider.get().getAccountId() != null }
            viewModel.onEvent(CartEvent.ProductEventWrapper(TileEvent.AddEvent("11000001", 2, ProductDetail.Cart(false, null), null, null)))
            viewModel.await { products, _ -> products.counts == mapOf("11000001" to 2L) }

            viewModel.onEvent(CartEvent.CheckoutButtonClicked)
            viewModel.onEvent(CartEvent.OnPause)
            val end = System.currentTimeMillis() + 3_000
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            assertEquals(null, viewModel.routeEvents.value?.peekContent())
        }
    }
}
