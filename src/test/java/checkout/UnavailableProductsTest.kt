package checkout

import access.awaitMain
import android.os.Looper
import app.cart.model2.AvailableQuantities
import app.checkout.delivery.CheckoutEvent
import app.di2.AppComponent
import app.delivery4.ButtonState
import app.navigation2.ProductDetail
import app.preorder.outofstock.ProductDialogState
import app.preorder.outofstock.ProductImpressionDialogFragment
import app.preorder.outofstock.ProductImpressionEvent
import com.melvotec.consumer.checkout.CheckoutActivity
import data.CartRepositoryTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A product that sells out while its cart is being paid: the cart passes the stock check on its way
 * to the checkout, then the stub's other shopper buys the bread up (data.json otherShoppers); the
 * checkout's place-order finds it sold out and its unavailable-products dialog lists it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class UnavailableProductsTest {

    @Test
    fun soldOutProductReachesTheDialog() = soldOutDialog(listOf("11000001", "13000001"), "13000001" to 1L) { _, _, dialog ->
        val shown = dialog.viewModel.uiState.value as ProductImpressionEvent.ProductListImpressionEvent
        assertEquals(listOf("13000001"), shown.products.map { it.sku })
        assertEquals("A product sold out", dialog.binding!!.titleView.text.toString())
        assertTrue(dialog.binding!!.secondaryButton.isShown)
    }

    /** Unavailable products of which the cart holds none leave the dialog nothing to show: it closes. */
    @Test
    fun productsNotInTheCartCloseTheDialog() = soldOutDialog(listOf("11000001", "13000001"), "13000001" to 1L) { _, _, dialog ->
        dialog.viewModel.dispatchAction(ProductDialogState.Loaded(listOf(AvailableQuantities("12000001", 0)), ProductDetail.Cart(false, null)))
        awaitMain { !dialog.isAdded }
    }

    /** A cart holding only the bread: its "Refresh cart" leaves the cart empty, and the checkout closes, back to the cart. */
    @Test
    fun refreshedEmptyCartReturnsToTheCart() =
        soldOutDialog(listOf("13000001"), "11000001" to 0L, "13000001" to 3L) { c, activity, dialog ->
            assertEquals("Refresh cart", dialog.binding!!.secondaryButton.text.toString())

            dialog.binding!!.secondaryButton.performClick()
            awaitMain { activity.isFinishing }
            assertEquals(emptyList<Any>(), runBlocking { c.billingClientProvider.get().isEligible(true)?.cartProducts })
        }

    /**
     * Starts the checkout over the bananas' cart with [lines] added, once the cart holds [skus] and passes its stock
     * check, waits for the unavailable-products dialog the bread's selling out brings, and hands it to [check].
     */
    private fun soldOutDialog(
        skus: List<String>,
        vararg lines: Pair<String, Long>,
        check: (AppComponent, CheckoutActivity, ProductImpressionDialogFragment) -> Unit,
    ) {
        stubServerAtNoon().use { server ->
            val c = appComponentOnStub(server.port)
            val carts = c.billingClientProvider.get()
            runBlocking {
                signedInCartWithBananas(c, 6)
                for ((sku, count) in lines) c.syncSourceProvider.get().uploadChunk(sku, count, ProductDetail.Cart(false, null))
                var n = 0
                while (carts.isEligible(true)?.cartProducts?.map { it.productSKU }?.sorted() != skus && n++ < 300) Thread.sleep(100)
                // the cart's "Go to checkout" stock check passes
                assertEquals(null, c.checkoutCartServiceProvider.get().checkQuantities())
            }
            val controller = Robolectric.buildActivity(CheckoutActivity::class.java).setup()
            val activity = controller.get()
            val state = activity.viewModel.stateHolderRef
            awaitMain { state.paymentMethods != null && state.paymentState.value is ButtonState.Swipe }
            activity.viewModel.onEvent(CheckoutEvent.CheckoutClicked(state.paymentState.value as ButtonState.Swipe))

            awaitMain { activity.supportFragmentManager.findFragmentByTag("TAG_AVAILABILITY_DIALOG")?.isAdded == true }
            val dialog = activity.supportFragmentManager.findFragmentByTag("TAG_AVAILABILITY_DIALOG") as ProductImpressionDialogFragment
            awaitMain { dialog.viewModel.uiState.value is ProductImpressionEvent.ProductListImpressionEvent }
            check(c, activity, dialog)

            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
