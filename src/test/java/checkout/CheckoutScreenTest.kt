package checkout

import access.awaitMain
import access.viewModel
import address3.Address
import address3.Coordinate
import app.analytics.checkout.CheckoutViewModel
import app.checkout.delivery.CheckoutEvent
import app.checkout.delivery.DeliveryOptionsState
import app.checkout.delivery.DeliverySpeed
import app.checkout.delivery.PaymentAction
import app.navigation2.ProductDetail
import data.CartRepositoryTest
import app.cart3.RemoteCart
import app.di2.AppComponent
import app.di2.BaseApplication
import app.crash.CrashlyticsDelegate
import app.crash.CrashlyticsRegistrar
import com.adyen.checkout.core.Environment
import com.google.firebase.FirebaseApp
import org.robolectric.RuntimeEnvironment
import data.signIn
import data.stubComponent
import java.time.LocalTime
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import app.delivery4.ButtonState
import com.melvotec.consumer.checkout.usecase.SavedPaymentMethod
import com.melvotec.consumer.commonsui.base.Route
import delivery.ButtonStyle.AvailabilityStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The checkout screen's view model as the app's component builds it, against the stub backend: the
 * signed-in stub user's cart loads with its delivery options (as soon as possible, selected, and the
 * scheduled delivery, which opens the delivery-time screen) and saved card; paying with it is refused
 * by the payment stand-in, so the app shows its payment-failed alert and no order is placed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class CheckoutScreenTest {

    @Test
    fun refusedPaymentShowsThePaymentAlert() {
        stubServerAtNoon().use { server ->
            val c = stubComponent(server.port)
            val carts = c.billingClientProvider.get()
            runBlocking {
                // The product must be in the server's cart before paying (an empty cart's checkout is refused too).
                assertEquals(1, signedInCartWithBananas(c, 6)?.cartProducts?.size)
            }
            val vm = viewModel(c, CheckoutViewModel::class.java)
            val state = vm.stateHolderRef
            vm.onEvent(CheckoutEvent.LoadContent(false))
            awaitMain { state.paymentMethods != null || state.orderState.value.isVisible }
            val options = state.deliveryOptionsState.value as DeliveryOptionsState.Ready
            assertEquals(AvailabilityStatus.SELECTED, options.asap?.state)
            assertEquals(AvailabilityStatus.ENABLED, options.planned?.state)
            vm.onEvent(CheckoutEvent.DeliveryOptionSelected(DeliverySpeed.Planned))
            awaitMain { state.routeEvent.value != null }
            assertEquals(Route.ValvoLix(Route.ValvoLix.Origin.CHECKOUT), state.routeEvent.value?.consume())

            // paid with the user's saved card (the express method on the swipe button)
            assertEquals("tok_visa_1111", (state.paymentMethods?.expressPaymentMethod as SavedPaymentMethod.CreditCard).pspToken)
            vm.onEvent(CheckoutEvent.CheckoutClicked(state.paymentState.value as ButtonState.Swipe))
            awaitMain { state.orderState.value.isVisible }

            assertEquals("TAG_PAYMENT_ERROR", state.orderState.value.tag)
            assertEquals("Payment failed", state.orderState.value.title)
            assertNull(runBlocking { carts.isEligible(true)?.remoteCartOrder })
        }
    }

    /**
     * A tap on the payment method while the wallet sheet lists no methods opens the drop-in straight away, in the
     * environment its card and Google Pay configurations (and their client key) are made for.
     */
    @Test
    fun paymentMethodsWithNoWalletMethodsOpenTheDropInInTheConfigurationsEnvironment() {
        stubServerAtNoon().use { server ->
            val c = stubComponent(server.port)
            runBlocking { signedInCartWithBananas(c, 6) }
            val vm = viewModel(c, CheckoutViewModel::class.java)
            val state = vm.stateHolderRef
            vm.onEvent(CheckoutEvent.PaymentMethodsClicked)
            awaitMain { state.sheetEvent.value != null }

            val dropIn = state.sheetEvent.value?.consume() as PaymentAction.ShowAdyenDropIn
            assertEquals(Environment.EUROPE, dropIn.cardConfiguration.environment)
            assertEquals(dropIn.cardConfiguration.environment, dropIn.environment)
        }
    }
}

/** The stub server with its clock at noon, when the hub is open. */
fun stubServerAtNoon(): StubServerProcess {
    val toNoon = (12 * 60 - LocalTime.now(ZoneOffset.UTC).toSecondOfDay() / 60).mod(24 * 60).let { if (it > 12 * 60) it - 24 * 60 else it }
    return StubServerProcess.start("-Duser.timezone=GMT" + ZoneOffset.ofTotalSeconds(toNoon * 60).id.removePrefix("Z"))
}

/** The application's own component (the one its activities inject from), pointed at the stub server on [port]. */
fun appComponentOnStub(port: Int): AppComponent {
    // As on a device (and as StartApp runs the app), bindService reaches the manifest's service: Firebase
    // Sessions binds its own, and Robolectric's stand-in binding hands it no binder, so its lifecycle
    // messages threw on a Firebase thread, where Crashlytics' handler ended the test JVM in a later test.
    System.setProperty("robolectric.bindRealServices", "true")
    FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
    CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
    val c = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
    c.debugPreferencesProvider.get().setWiremockPort(port)
    return c
}

/**
 * Signs the stub user in (or [signIn]'s user) at a Berlin address and puts [count] bananas in the server's cart, waiting until the server
 * has them; returns the server's cart.
 */
suspend fun signedInCartWithBananas(c: AppComponent, count: Long, signIn: suspend () -> Unit = { signIn(c) }): RemoteCart? {
    val carts = c.billingClientProvider.get()
    signIn()
    c.addressRepositoryProvider.get().saveAddress(Address(coordinate = Coordinate(52.53, 13.40),
        streetAddress = "Torstr. 1", postCode = "10119", city = "Berlin", countryCode = "DE"))
    // The cart sync's start creates the (empty) cart first, as at the app's start; built only at the add, its start
    // could run after the add and sync the cart without it.
    val sync = c.syncSourceProvider.get()
    var n = 0
    while (carts.isEligible(true) == null && n++ < 100) Thread.sleep(100)
    sync.uploadChunk("11000001", count, ProductDetail.Cart(false, null))
    n = 0
    while (carts.isEligible(true)?.cartProducts?.singleOrNull()?.quantity != count && n++ < 300) Thread.sleep(100)
    return carts.isEligible(true)
}
