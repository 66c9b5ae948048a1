package membership

import android.os.Looper
import app.navigation2.TrackingScreen
import app.ui.hilt.ManageItemId
import com.melvotec.consumer.feature.zenterio.v2.ScreenEvent
import com.melvotec.consumer.feature.zenterio.v2.ZenteRioViewModel
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The second manage screen (Route.ZenteRioV2, opened from the account with the manage-v2 flag on) for a member seeded
 * by this test: its view model, as the app component builds it, shows the member's savings and the rows of an active
 * membership, the since and cancel rows included, from the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class ManageV2ScreenTest {

    @Test
    fun activeMemberSeesSavingsAndTheCancelRow() {
        StubServerProcess.start("-Dstub.members=src/test/resources/stub/members.json").use { server ->
            val component = stubComponent(server.port)
            component.hubStoreProvider.get().hubId = "de_ber_mitte"
            runBlocking { signIn(component) }
            val viewModel = access.viewModel(component, ZenteRioViewModel::class.java, "KEY_ORIGIN" to TrackingScreen.UserProfile.trackingScreen.route)
            viewModel.onEvent(ScreenEvent.OnScreenOpened)
            val end = System.currentTimeMillis() + 20_000
            while (viewModel.state.value.isLoading && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            val state = viewModel.state.value
            assertEquals("12,40\u00a0€", state.memberCardState?.savingsAmount)
            assertEquals(
                listOf(ManageItemId.MEMBERSHIP_PLAN, ManageItemId.MEMBER_SINCE, ManageItemId.DATE, ManageItemId.FAQ,
                    ManageItemId.CANCEL_MEMBERSHIP),
                state.membershipItems.map { it.id },
            )
        }
    }
}
