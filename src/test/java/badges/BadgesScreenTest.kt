package badges

import access.awaitMain
import access.viewModel
import android.os.Looper
import app.badge.OfferStatus
import app.cancel.ui.CancelBottomSheet
import app.di2.AppComponent
import app.di2.BaseApplication
import com.melvotec.consumer.feature.badges.BadgesActivity
import com.melvotec.consumer.feature.badges.BadgesFragment
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.StubServerProcess

/**
 * The badges screen (account tab → Badges, Route.Badges) as the app's component builds its view model,
 * with the badges flag on, against the stub backend: the signed-in user's badges of the month, the earned
 * one with its voucher and the locked one with its progress.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class BadgesScreenTest {

    @Test
    fun listsTheEarnedBadgeWithItsVoucherAndTheLockedOneWithItsProgress() {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.featureFlagStoreProvider.get().putBoolean("csx_loyalty_badges", true)
            runBlocking { signIn(component) }
            val viewModel = viewModel(component, BadgesViewModel::class.java)
            awaitMain { viewModel.state.value.monthlyBadges != null }
            val section = viewModel.state.value.monthlyBadges!!
            assertEquals("Badges of the month", section.title)
            // The days left in this month, today counted (BadgesInteractor reads the date from the time source).
            val today = java.time.LocalDate.now()
            assertEquals("${today.lengthOfMonth() - today.dayOfMonth + 1} days left", section.label)
            assertEquals(listOf("early-bird", "green-basket"), section.badges.map { it.slug })
            val (earned, locked) = section.badges
            assertEquals(Triple("3/3", "WELCOME10", OfferStatus.Active), Triple(earned.progressText, earned.voucherCode, earned.voucherState))
            assertEquals(Triple("2/5", null, null), Triple(locked.progressText, locked.voucherCode, locked.voucherState))
        }
    }

    /**
     * A tapped badge on the screen BadgesActivity shows (the event its tile sends): the view model's detail
     * request opens the detail sheet (BadgeDetailStateObserver) over that badge.
     */
    @Test
    fun aTappedBadgeOpensItsDetailSheet() {
        StubServerProcess.start().use { server ->
            // The application's own component, which the activity's view model comes from, on the stub server.
            val component = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent
            component.debugPreferencesProvider.get().setWiremockPort(server.port)
            component.featureFlagStoreProvider.get().putBoolean("csx_loyalty_badges", true)
            runBlocking { signIn(component) }
            val controller = Robolectric.buildActivity(BadgesActivity::class.java).setup()
            val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.badges_fragment) as BadgesFragment
            awaitMain { fragment.viewModel.state.value.monthlyBadges != null }
            val earned = fragment.viewModel.state.value.monthlyBadges!!.badges.first()

            fragment.viewModel.onEvent(BadgeEvent.OnBadgeClicked(earned))
            awaitMain { (ShadowDialog.getLatestDialog() as? CancelBottomSheet)?.isShowing == true }
            assertEquals(earned, (ShadowDialog.getLatestDialog() as CancelBottomSheet).state.value)

            ShadowDialog.getLatestDialog().dismiss()
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
