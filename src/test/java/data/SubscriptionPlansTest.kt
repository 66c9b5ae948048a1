package data

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * A signed-in user (no member) opens the subscription plans: the app's component loads the plans
 * from the stub backend with their prices and billing texts; the default plan is preselected and
 * the pay button's label follows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class SubscriptionPlansTest {

    @Test
    fun plansShowPricesAndTheDefaultPlanIsSelected() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.hubStoreProvider.get().hubId = "de_ber_mitte"
            signIn(component)

            val output = component.getSubscriptionPlansViewStateProvider.get().loadViewState().getOrThrow()

            val plans = output.viewState.plans
            assertEquals(listOf("plan-monthly", "plan-yearly"), plans.map { it.id })
            assertEquals("plan-monthly", output.selectedPlanId)
            assertEquals(listOf(true, false), plans.map { it.isSelected })
            assertEquals(listOf("4,99\u00a0€", "47,88\u00a0€"), plans.map { it.totalPrice })
            assertEquals("47,88\u00a0€ billed every 12 months", plans[1].billingInfo)
            assertEquals("2 weeks free", plans[1].freeTrialLabel)
            assertEquals("Start free trial", output.viewState.stickyButtonCtaLabel)
        }
    }
}
