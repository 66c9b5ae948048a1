package membership

import app.retention.OfferEvent
import app.retention.RetentionOfferViewModel
import com.melvotec.consumer.commonsui.base.Route
import app.navigation2.TrackingScreen
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The retention offer the cancellation reasons bring up for a member (seeded by this test): its view model, as the
 * app component builds it with the reason the member picked, shows the backend's offer in the app's texts;
 * accepting it extends the membership and goes to the manage screen with the renewal message, declining it
 * cancels with that reason. Either way the offer is gone for this member afterwards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class RetentionOfferTest {

    @Test
    fun memberAcceptsTheOfferAndKeepsTheMembership() {
        StubServerProcess.start("-Dstub.members=src/test/resources/stub/members.json").use { server ->
            val component = stubComponent(server.port)
            component.hubStoreProvider.get().hubId = "de_ber_mitte"
            runBlocking { signIn(component) }

            val viewModel = offer(component)
            val content = viewModel.state.value.content
            assertNotNull(content)
            assertEquals("30 days free", content!!.daysLabel)
            assertEquals("Keep your subscription and get 30 days free until 2027-01-31.", content.description)
            assertEquals("Accept offer", content.acceptCta)

            viewModel.onEvent(OfferEvent.AcceptOfferClick)
            waitFor { viewModel.state.value.route != null }
            assertEquals(
                Route.ZenteRioWithSnackbar(TrackingScreen.SubscriptionCancelReasons, Route.ZenteRioV2.SnackbarTrigger.MembershipRenewed),
                viewModel.state.value.route?.consume(),
            )
            assertEquals("2027-01-31T00:00:00Z",
                runBlocking { component.subscriptionStateLoaderProvider.get().fetchManageState() }.getOrThrow().renewalInfo)
            assertNotNull(offer(component).state.value.dismiss)
        }
    }

    @Test
    fun memberDeclinesTheOfferAndCancelsWithTheReason() {
        StubServerProcess.start("-Dstub.members=src/test/resources/stub/members.json").use { server ->
            val component = stubComponent(server.port)
            component.hubStoreProvider.get().hubId = "de_ber_mitte"
            runBlocking { signIn(component) }

            val viewModel = offer(component)
            viewModel.onEvent(OfferEvent.ConfirmCancellationClick)
            waitFor { viewModel.state.value.route != null }
            assertEquals(
                Route.ZenteRioWithSnackbar(TrackingScreen.SubscriptionCancelReasons, Route.ZenteRioV2.SnackbarTrigger.CancellationConfirmed),
                viewModel.state.value.route?.consume(),
            )
            assertNotNull(offer(component).state.value.dismiss)
        }
    }

    private fun offer(component: app.di2.AppComponent): RetentionOfferViewModel {
        val viewModel = access.viewModel(component, RetentionOfferViewModel::class.java, "arg_reason_id" to "other", "arg_reason_details" to "Moving abroad")
        viewModel.onEvent(OfferEvent.ScreenOpened)
        waitFor { !viewModel.state.value.isLoading }
        return viewModel
    }
}
