package badges

import access.awaitMain
import access.viewModel
import app.badge.OfferStatus
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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
}
