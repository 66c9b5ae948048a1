package data

import account.ui.UserProfileState
import app.account.state.SubscriptionStatus
import app.crash.CrashlyticsDelegate
import app.crash.CrashlyticsRegistrar
import app.di2.BaseApplication
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The account screen's state for a signed-in member, as the app's component builds it against the
 * stub backend: the profile's name and phone, the membership as a subscribed card with its savings,
 * the wallet's voucher count, the live order data.json gives the user; flags at their defaults, so no badges.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class AccountStateTest {

    @Test
    fun signedInMembersAccountStateComesFromTheBackend() = runBlocking {
        StubServerProcess.start("-Dstub.members=src/test/resources/stub/members.json").use { server ->
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            // The wallet's product vouchers not in the (empty) product cache are logged to the crash log.
            FirebaseApp.initializeApp(app)
            CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
            val component = stubComponent(server.port)
            component.hubStoreProvider.get().hubId = "de_ber_mitte"
            signIn(component)

            val states = component.accountStateFlowSourceProvider.get().invoke().toList()

            assertTrue(states.filterIsInstance<UserProfileState.InitDataFetched>().single().isLoggedIn)
            assertEquals(UserProfileState.AccountInfoFetched("Anna", "Berger", "+491701234567", "anna@shop.example"),
                states.filterIsInstance<UserProfileState.AccountInfoFetched>().single())
            assertEquals(UserProfileState.HasLiveOrderFetched(true), states.filterIsInstance<UserProfileState.HasLiveOrderFetched>().single())
            val card = states.filterIsInstance<UserProfileState.SubscriptionCardStateFetched>().single().subscriptionCardStateWithStatus!!
            assertEquals(SubscriptionStatus.SUBSCRIBED, card.subscriptionStatus)
            assertTrue(card.subscriptionCardState.savingAmount, card.subscriptionCardState.savingAmount.startsWith("12,40"))
            assertEquals(UserProfileState.VouchersCountFetched(4), states.filterIsInstance<UserProfileState.VouchersCountFetched>().single())
            assertEquals(UserProfileState.BadgesStateFetched(false, null), states.filterIsInstance<UserProfileState.BadgesStateFetched>().single())
        }
    }
}
