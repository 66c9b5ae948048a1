package membership

import android.os.Looper
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.CancelReasonsViewModel
import com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.ReasonsEvent
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess
import subscriptioncancel.reasons.retention.RetentionOfferArgs

/**
 * A member (seeded by this test) goes on from the cancellation landing (Route.CancelReasonList) to the reasons
 * screen: its view model, as the app component builds it, shows the reasons from the stub backend; a reason that
 * asks for text enables cancel only once text is typed, and cancelling as a member the backend offers a retention
 * deal to brings up the offer with the reason and text instead of cancelling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class CancelReasonsScreenTest {

    @Test
    fun memberPicksAReasonAndIsOfferedToStay() {
        StubServerProcess.start("-Dstub.members=src/test/resources/stub/members.json").use { server ->
            val component = stubComponent(server.port)
            component.hubStoreProvider.get().hubId = "de_ber_mitte"
            runBlocking { signIn(component) }
            assertEquals(
                "com.melvotec.consumer.feature.subscriptioncancel.reasons.v2.SubscriptionCancelReasonsV2Activity",
                Route.CancelReasonList.createIntent(RuntimeEnvironment.getApplication())?.component?.className,
            )

            val viewModel = access.viewModel(component, CancelReasonsViewModel::class.java)
            viewModel.onEvent(ReasonsEvent.OnScreenOpened)
            waitFor { !viewModel.state.value.isLoading }
            assertEquals(
                listOf("It is too expensive", "I don't order often enough", "Something else"),
                viewModel.state.value.reasons.map { it.label },
            )
            assertEquals("Why do you want to cancel?", viewModel.state.value.title)

            viewModel.onEvent(ReasonsEvent.OnReasonSelected("other"))
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(viewModel.state.value.isCancelEnabled)
            viewModel.onEvent(ReasonsEvent.OnOtherInputChanged("Moving abroad"))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(viewModel.state.value.isCancelEnabled)

            viewModel.onEvent(ReasonsEvent.OnCancelMembershipClick)
            waitFor { viewModel.state.value.showRetentionOffer != null }
            assertEquals(RetentionOfferArgs("other", "Moving abroad"), viewModel.state.value.showRetentionOffer?.consume())
            assertEquals(null, viewModel.state.value.route)
        }
    }
}
