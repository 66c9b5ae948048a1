package membership

import android.os.Looper
import app.crash.CrashlyticsDelegate
import app.crash.CrashlyticsRegistrar
import com.google.firebase.FirebaseApp
import org.robolectric.RuntimeEnvironment
import app.card.ui.PaymentMethodState
import app.subscription.SubscriptionStatus
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel
import data.Berlin
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import actioncomponent.PaymentResult
import app.navigation2.TrackingScreen
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.mivivia.MiviViaEvent
import com.melvotec.consumer.feature.mivivia.MiviViaViewModel
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess

/** Runs the main looper until [done] holds, for at most 20 s. */
internal fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}

/**
 * A signed-in user who is no member opens the plans (the view model as the app component builds it, on the stub
 * backend), picks the yearly plan and pays with the saved card: the payment stand-in refuses it, the registration
 * ends rejected and the screen shows the refused-payment message; the user stays no member.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class SubscribeTest {

    /** Signs the stub user in on the stub at [port], with a delivery address, and opens the plans with the saved card chosen. */
    private fun openPlans(port: Int): Pair<SubscriptionPlansViewModel, app.di2.AppComponent> {
        // A refused payment goes to the crash log, which the app's start sets up.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
        val component = stubComponent(port)
        component.hubStoreProvider.get().hubId = "de_ber_mitte"
        runBlocking {
            signIn(component)
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
        }
        val viewModel = access.viewModel(component, SubscriptionPlansViewModel::class.java)
        viewModel.onEvent(PaymentEvent.LoadEvent)
        waitFor { viewModel.taldaLorStateMutable.value.plans.isNotEmpty() && viewModel.paymentDetailsState.value is PaymentMethodState.BankMethodState }
        return viewModel to component
    }

    @Test
    fun theYearlyPlanIsPickedAndItsRefusedPaymentIsShown() {
        StubServerProcess.start().use { server ->
            val (viewModel, component) = openPlans(server.port)
            val state = viewModel.taldaLorStateMutable
            assertEquals(listOf("4,99\u00a0€", "47,88\u00a0€"), state.value.plans.map { it.totalPrice })

            val yearly = state.value.plans.single { it.id == "plan-yearly" }
            viewModel.onEvent(PaymentEvent.SubscriptionPlanSelectedEvent(yearly))
            waitFor { state.value.plans.single { it.id == "plan-yearly" }.isSelected }
            assertEquals(listOf(false, true), state.value.plans.map { it.isSelected })
            assertEquals("Start free trial", state.value.stickyButtonCtaLabel)

            viewModel.onEvent(PaymentEvent.CheckoutClickedEvent)
            waitFor { state.value.alert != null }
            assertEquals("Payment failed", state.value.alert?.title)
            assertEquals(
                "Your payment was refused. Please try again or choose another payment method.",
                state.value.alert?.description,
            )
            assertEquals(false, state.value.isLoading)
            assertNull(viewModel.navigationEvents.value)
            assertEquals(SubscriptionStatus.Rejected, runBlocking { component.subscriptionRepositoryProvider.get().cancelSubscription().getOrThrow() })
        }
    }

    /** A member (seeded by this test) who pays again gets the backend's 409 SUBSCRIPTION_ALREADY_EXISTS as its own message. */
    @Test
    fun aMemberWhoPaysAgainIsToldTheMembershipIsActive() {
        StubServerProcess.start("-Dstub.members=src/test/resources/stub/members.json").use { server ->
            val (viewModel, _) = openPlans(server.port)
            val state = viewModel.taldaLorStateMutable

            viewModel.onEvent(PaymentEvent.CheckoutClickedEvent)
            waitFor { state.value.alert != null }
            assertEquals("You are already a member", state.value.alert?.title)
            assertEquals("Your membership is already active.", state.value.alert?.description)
        }
    }

    /**
     * A payment that goes through (this test's own PaymentFinishedEvent, for a member it seeds) and a registered
     * membership open the confirmation (Route.SubscriptionConfirmation, MiviViaActivity): its view model, as the app
     * component builds it from the route's extras, shows the member's name and the benefits; its button leaves to the
     * tab shell the flow was entered from.
     */
    @Test
    fun aPaidRegisteredMembershipIsConfirmed() {
        StubServerProcess.start("-Dstub.members=src/test/resources/stub/members.json").use { server ->
            val (plans, component) = openPlans(server.port)
            plans.onEvent(PaymentEvent.PaymentFinishedEvent(PaymentResult.Success(null)))
            waitFor { plans.navigationEvents.value != null }
            val route = plans.navigationEvents.value?.consume()
            assertEquals(Route.SubscriptionConfirmation(TrackingScreen.UserProfile), route)
            val intent = route!!.createIntent(RuntimeEnvironment.getApplication())!!
            assertEquals("com.melvotec.consumer.feature.mivivia.MiviViaActivity", intent.component?.className)

            val viewModel = access.viewModel(component, MiviViaViewModel::class.java, "entryPoint" to intent.getSerializableExtra("entryPoint"))
            viewModel.onEvent(MiviViaEvent.StartSavingEvent)
            waitFor { viewModel.uiState.value.benefits.isNotEmpty() }
            assertEquals("Anna Berger", viewModel.uiState.value.fullName)
            assertEquals(listOf("Monthly plan", "Offers and promotions", "Cancel anytime", "Store pickup"),
                viewModel.uiState.value.benefits.map { it.title })
            assertEquals("Start membership", viewModel.uiState.value.buttonLabel)

            viewModel.onEvent(MiviViaEvent.CloseEvent)
            waitFor { viewModel.uiState.value.route != null }
            assertEquals(Route.Main(showCart = true), viewModel.uiState.value.route?.consume())
        }
    }
}
