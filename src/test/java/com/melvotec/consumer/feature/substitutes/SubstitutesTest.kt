package com.melvotec.consumer.feature.substitutes

import androidx.lifecycle.SavedStateHandle
import app.crash.CrashlyticsDelegate
import app.crash.CrashlyticsRegistrar
import com.google.firebase.FirebaseApp
import org.robolectric.RuntimeEnvironment
import app.di2.ViewModelComponentImpl
import app.navigation2.ProductDetail
import app.product2.TileEvent
import app.product2.TrackingEvent
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.cart.CartEvent
import com.melvotec.consumer.feature.cart.CartState
import com.melvotec.consumer.feature.cart.CartViewModel
import com.melvotec.consumer.feature.substitutes.ui.SubstituteCard
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesAction
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesEffect
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel
import data.Berlin
import data.CartRepositoryTest
import data.stubComponent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import start.StubServerProcess

/**
 * The substitutes screen's view model as the app's component builds it, against the stub backend:
 * a product sells out while it sits in the cart (data.json's other shopper buys up the Red Apples
 * once a cart takes them); the cart's checkout stops at the sold-out line and offers its replacement;
 * the line shows with the in-stock products of its shelf, and a chosen one takes its place in the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class SubstitutesTest {

    /** Runs the main looper until [test] holds (at most 20 s). */
    private fun await(what: () -> Any?, test: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!test()) {
            check(System.currentTimeMillis() < end) { "still ${what()}" }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private val CartViewModel.counts
        get() = (state.value.products as? CartState.HasItems)?.products?.associate { it.sku to it.count } ?: emptyMap()

    @Test
    fun aSoldOutLineShowsItsSubstitutesAndAChosenOneTakesItsPlace() = runBlocking {
        StubServerProcess.start().use { server ->
            // The cart sync logs the line it can't sync to the crash log, which the app's start sets up.
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
            CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
            val cart = ViewModelComponentImpl(component, SavedStateHandle()).hiltViewModelMap
                .getValue(CartViewModel::class.java).get() as CartViewModel
            await({ cart.state.value }) { component.billingClientProvider.get().getAccountId() != null }
            val origin = ProductDetail.Cart(false, null)
            cart.onEvent(CartEvent.ProductEventWrapper(TileEvent.AddEvent("11000002", 1, origin, null, null)))
            await({ cart.state.value.products }) { cart.counts == mapOf("11000002" to 1L) }
            // The hub's other shopper buys up the rest once the remote cart holds the line.
            val carts = component.billingClientProvider.get()
            val remoteSkus = { runBlocking { carts.isEligible(true) }?.cartProducts?.map { it.productSKU } }
            await(remoteSkus) { remoteSkus() == listOf("11000002") }
            // The checkout's stock check stops at the sold-out line and offers its replacement.
            cart.onEvent(CartEvent.CheckoutButtonClicked)
            await({ cart.state.value.substitutionFlowDialogState }) { cart.state.value.substitutionFlowDialogState.isVisible }
            cart.onEvent(CartEvent.ReplaceOOSItems(cart.state.value.substitutionFlowDialogState.items))
            await({ cart.routeEvents.value }) { cart.routeEvents.value != null }
            val route = cart.routeEvents.value!!.consume() as Route.ReplaceItems
            assertEquals(mapOf("11000002" to 1L), route.items)

            val viewModel = ViewModelComponentImpl(component, SavedStateHandle(mapOf(SubstitutesViewModel.KEY_ITEMS to HashMap(route.items))))
                .hiltViewModelMap.getValue(SubstitutesViewModel::class.java).get() as SubstitutesViewModel
            await({ viewModel.state.value }) { viewModel.state.value.substitutePage != null }
            val page = viewModel.state.value.substitutePage!!
            assertEquals("Red Apples", (page.originalProduct as SubstituteCard.Unavailable).productTitle)
            assertEquals(listOf("11000001"), page.substitutes.map { it.sku })

            val back = CoroutineScope(Dispatchers.Default).async { viewModel.effect.first() }
            val tile = page.substitutes.single()
            viewModel.onAction(SubstitutesAction.HandleProductTileAction(TrackingEvent.CountUpdated(tile.sku, 2, tile.trackingOrigin)))
            await({ viewModel.state.value.substitutePage }) { viewModel.state.value.substitutePage!!.substitutes.single().count == 2L }
            viewModel.onAction(SubstitutesAction.UpdateCart)
            await({ cart.counts }) { cart.counts == mapOf("11000001" to 2L) }
            await({ back.isCompleted }) { back.isCompleted }
            assertEquals(SubstitutesEffect.NavigateBack, back.getCompleted())
        }
    }
}
