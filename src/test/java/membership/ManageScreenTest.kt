package membership

import android.os.Looper
import app.navigation2.TrackingScreen
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.subscriptioncancel.landing.v2.SubscriptionCancelEvent
import com.melvotec.consumer.feature.subscriptioncancel.landing.v2.SubscriptionCancelV2Activity
import com.melvotec.consumer.feature.subscriptioncancel.landing.v2.SubscriptionCancelViewModel
import com.melvotec.consumer.feature.zenterio.ScreenAction
import com.melvotec.consumer.feature.zenterio.ZenteRioActivity
import com.melvotec.consumer.feature.zenterio.ZenteRioViewModel
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * A member (seeded by this test: no user is one from the stub data) taps the account's membership card: the card's
 * route (Route.Tracked) opens the manage screen, whose view model, as the app component builds it, shows the
 * member's name, plan price, renewal date and benefits from the stub backend; cancel opens the cancellation landing,
 * which shows the benefits the member would lose and leads on to the reasons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class ManageScreenTest {

    @Test
    fun memberOpensManageFromTheAccountAndSeesThePlan() {
        StubServerProcess.start("-Dstub.members=src/test/resources/stub/members.json").use { server ->
            val component = stubComponent(server.port)
            component.hubStoreProvider.get().hubId = "de_ber_mitte"
            runBlocking { signIn(component) }
            val intent = Route.Tracked(TrackingScreen.UserProfile).createIntent(RuntimeEnvironment.getApplication())
            assertEquals(ZenteRioActivity::class.java.name, intent?.component?.className)

            val viewModel = access.viewModel(component, ZenteRioViewModel::class.java)
            viewModel.onAction(ScreenAction.ScreenOpenedAction)
            val end = System.currentTimeMillis() + 20_000
            while (viewModel.state.value.name.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val state = viewModel.state.value
            assertEquals("Anna Berger", state.name)
            assertEquals("4,99\u00a0€", state.price)
            assertEquals("01 January 2027", state.renewalDate)
            assertEquals(
                listOf("Your membership", "Unlimited deliveries", "No delivery fee", "Member deals"),
                state.benefits.map { it.title },
            )

            viewModel.onAction(ScreenAction.CancelClickAction)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Route.SubscriptionCancellation, viewModel.state.value.route?.consume())
            assertEquals(
                SubscriptionCancelV2Activity::class.java.name,
                Route.SubscriptionCancellation.createIntent(RuntimeEnvironment.getApplication())?.component?.className,
            )

            // The cancellation landing: the app's texts and the benefits the member would lose, from the stub.
            val cancel = access.viewModel(component, SubscriptionCancelViewModel::class.java)
            cancel.onEvent(SubscriptionCancelEvent.OnScreenOpened)
            val until = System.currentTimeMillis() + 20_000
            while (cancel.state.value.isLoading && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertEquals(listOf("Free delivery from 15 EUR", "Members-only deals"), cancel.state.value.benefits.map { it.label })
            assertEquals("Keep subscription", cancel.state.value.keepCtaLabel)
            cancel.onEvent(SubscriptionCancelEvent.OnContinueCancellationClick)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Route.CancelReasonList, cancel.state.value.route?.consume())
        }
    }
}
