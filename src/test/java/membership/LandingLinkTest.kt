package membership

import app.analytics.Screen
import app.deeplink.AlertParams
import app.deeplink.DeeplinkResult
import app.navigation2.TrackingScreen
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansActivity
import data.Berlin
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The membership landing link (shop://subscription-landing) as the app's deeplink resolver, built by the app
 * component, resolves it from the user's membership status on the stub backend: a signed-in non-member is sent to
 * the landing, which opens the plans screen; a member is sent nowhere.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class LandingLinkTest {

    private fun resolveLanding(server: StubServerProcess): DeeplinkResult = runBlocking {
        val component = stubComponent(server.port)
        component.hubStoreProvider.get().hubId = "de_ber_mitte"
        signIn(component)
        component.addressRepositoryProvider.get().saveAddress(Berlin.address)
        component.deeplinkResolverProvider.get().resolve("shop://subscription-landing", AlertParams.DEFERRED, Screen.DeepLink.instance)
    }

    @Test
    fun aNonMemberIsSentToTheLandingWhichOpensThePlans() {
        StubServerProcess.start().use { server ->
            val route = Route.SubscriptionLanding(TrackingScreen.DeepLink, false)
            assertEquals(DeeplinkResult.Unresolved(route), resolveLanding(server))
            assertEquals(SubscriptionPlansActivity::class.java.name,
                route.createIntent(RuntimeEnvironment.getApplication())!!.component!!.className)
        }
    }

    @Test
    fun aMemberIsSentNowhere() {
        StubServerProcess.start("-Dstub.members=src/test/resources/stub/members.json").use { server ->
            assertEquals(DeeplinkResult.Unknown, resolveLanding(server))
        }
    }
}
