package membership

import access.awaitMain
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import auth.Success
import checkout.appComponentOnStub
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansActivity
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansDialog
import com.pickery.app.R
import data.Berlin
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
import start.StubServerProcess
import ui.clickable
import ui.findRoot

/**
 * A new user, with no saved payment method, opens the plans (SubscriptionPlansActivity over the app's component, on
 * the stub backend) and taps the pay button: with no method chosen, the plans' checkout opens the wallet sheet
 * (SubscriptionPlansDialog) with the methods the backend offers; picking PayPal pays through the instant component and
 * ends in the refused-payment message, as the stub leaves every payment unpaid; so does picking Google Pay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class TrialWalletTest {

    @Test
    fun theCheckoutOfAUserWithNoSavedMethodShowsTheWallet() = pickInTheWalletEndsInTheRefusal("PayPal")

    /** Google Pay opens its screen, which gives back no payment data here: the payment is refused. */
    @Test
    fun theGooglePayPickEndsInTheRefusal() = pickInTheWalletEndsInTheRefusal("Google Pay")

    private fun pickInTheWalletEndsInTheRefusal(method: String) {
        StubServerProcess.start().use { server ->
            // The app's own component (the one its activities inject from), on the stub; a refused payment goes to the
            // crash log, which the app's start sets up.
            val c = appComponentOnStub(server.port)
            c.hubStoreProvider.get().hubId = "de_ber_mitte"
            assertTrue(runBlocking { c.signUpUseCaseProvider.get().signUp("mia@shop.example", "Figs&Dates7", "Mia[vendor]Roth") } is Success)
            runBlocking { c.addressRepositoryProvider.get().saveAddress(Berlin.address) }
            val controller = Robolectric.buildActivity(SubscriptionPlansActivity::class.java).setup()
            val activity = controller.get()
            val plans = findRoot(activity.window.decorView)
            awaitMain { activity.viewModel.adyenComponentState.value.otherPaymentMethods.isNotEmpty() && clickable(plans, "Start free trial") != null }

            clickable(plans, "Start free trial")!!.config[SemanticsActions.OnClick].action!!()
            awaitMain { activity.supportFragmentManager.findFragmentByTag("TAG_WALLET")?.isAdded == true }
            val sheet = activity.supportFragmentManager.findFragmentByTag("TAG_WALLET") as SubscriptionPlansDialog
            val sheetRoot = findRoot(sheet.dialog!!.window!!.decorView)
            awaitMain { clickable(sheetRoot, "PayPal") != null }
            assertTrue(clickable(sheetRoot, "Google Pay") != null && clickable(sheetRoot, "Klarna") != null)

            // PayPal pays at once through the instant component, Google Pay through its screen; the payment is refused.
            clickable(sheetRoot, method)!!.config[SemanticsActions.OnClick].action!!()
            awaitMain { activity.viewModel.taldaLorStateMutable.value.alert != null }
            assertEquals(activity.getString(R.string.generic_payment_error_description), activity.viewModel.taldaLorStateMutable.value.alert!!.description)

            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
