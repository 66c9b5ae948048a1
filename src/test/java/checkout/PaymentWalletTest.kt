package checkout

import access.awaitMain
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import app.card.ui.PaymentMethodState
import app.delivery4.ButtonState
import app.delivery4.VoucherDialogFragment
import auth.Success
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
import ui.clickable
import ui.findRoot

/**
 * The checkout's payment-method row as CheckoutActivity draws it over its view model (built by the app's
 * component), against the stub backend: it shows the stub user's default card; a tap opens the wallet sheet,
 * which lists the user's stored card and PayPal; a tap on PayPal closes the sheet and makes PayPal the
 * checkout's method, paid with the swipe.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class PaymentWalletTest {

    @Test
    fun walletSheetSelectsTheCheckoutsPaymentMethod() {
        stubServerAtNoon().use { server ->
            val c = appComponentOnStub(server.port)
            runBlocking { signedInCartWithBananas(c, 6) }
            val controller = Robolectric.buildActivity(CheckoutActivity::class.java).setup()
            val activity = controller.get()
            val checkout = findRoot(activity.window.decorView)
            awaitMain { clickable(checkout, "•••• 1111") != null }

            clickable(checkout, "•••• 1111")!!.config[SemanticsActions.OnClick].action!!()
            awaitMain { activity.supportFragmentManager.findFragmentByTag("TAG_WALLET_DIALOG")?.isAdded == true }
            val sheet = activity.supportFragmentManager.findFragmentByTag("TAG_WALLET_DIALOG") as VoucherDialogFragment
            val sheetRoot = findRoot(sheet.dialog!!.window!!.decorView)
            awaitMain { clickable(sheetRoot, "PayPal") != null }
            assertTrue(clickable(sheetRoot, "•••• 1111") != null)
            // the stored PayPal account (its e-mail under it) is listed before the methods not yet used
            clickable(sheetRoot, "PayPal")!!.config[SemanticsActions.OnClick].action!!()

            val holder = activity.viewModel.stateHolderRef
            awaitMain { (holder.planningState.value as? PaymentMethodState.BankMethodState)?.name == "PayPal" }
            assertEquals("anna@shop.example", (holder.planningState.value as PaymentMethodState.BankMethodState).details)
            assertTrue(holder.paymentState.value.toString(), holder.paymentState.value is ButtonState.Swipe)
            awaitMain { activity.supportFragmentManager.findFragmentByTag("TAG_WALLET_DIALOG") == null }
            awaitMain { clickable(checkout, "PayPal") != null }

            // A composition left running holds back later tests' frames (see StepperItemTest).
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * A new user, with no saved method, picks PayPal in the wallet sheet and pays: the checkout's payment sheets
     * (CheckoutEffectHandler) start the instant component, which submits PayPal; the stub receives the payment
     * request naming PayPal and refuses it, and the checkout shows its payment-failed alert.
     */
    @Test
    fun aNewUsersPayPalPaymentReachesTheBackend() {
        stubServerAtNoon().use { server ->
            val c = appComponentOnStub(server.port)
            runBlocking { signedInCartWithBananas(c, 6) { assertTrue(c.signUpUseCaseProvider.get().signUp("lea@shop.example", "Plums&Pears5", "Lea[vendor]Klein") is Success) } }
            val controller = Robolectric.buildActivity(CheckoutActivity::class.java).setup()
            val activity = controller.get()
            val checkout = findRoot(activity.window.decorView)
            val holder = activity.viewModel.stateHolderRef
            awaitMain { holder.discountState.value.otherPaymentMethods.isNotEmpty() && clickable(checkout, "Choose a payment method") != null }

            clickable(checkout, "Choose a payment method")!!.config[SemanticsActions.OnClick].action!!()
            awaitMain { activity.supportFragmentManager.findFragmentByTag("TAG_WALLET_DIALOG")?.isAdded == true }
            val sheet = activity.supportFragmentManager.findFragmentByTag("TAG_WALLET_DIALOG") as VoucherDialogFragment
            val sheetRoot = findRoot(sheet.dialog!!.window!!.decorView)
            awaitMain { clickable(sheetRoot, "PayPal") != null }
            clickable(sheetRoot, "PayPal")!!.config[SemanticsActions.OnClick].action!!()
            awaitMain { clickable(checkout, "Pay now") != null }
            clickable(checkout, "Pay now")!!.config[SemanticsActions.OnClick].action!!()

            awaitMain { holder.orderState.value.isVisible }
            assertEquals("Payment failed", holder.orderState.value.title)
            assertTrue(server.output.toString(), "Payment refused: {\"type\":\"paypal\"}" in server.output)

            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
