/*
 * Drives the referral view model through its actions and reads the results from two collectors:
 * one holds the latest page, the other holds the one-off events in order. Each test starts its own
 * stub server and closes it through use. The guest case differs only in skipping sign-in.
 */
package app.feature.referfriend

import access.awaitMain
import access.viewModel
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.checkout.OnHelpClicked
import app.deeplink.AlertParams
import app.deeplink.DeeplinkResult
import app.navigation.RouteDestination
import com.melvotec.consumer.commonsui.base.Route
import app.checkout.OnPrivacyClicked
import app.checkout.OnRetryClicked
import app.checkout.OnTermsAndConditionsClicked
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.launch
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
 * Refer a friend, its view model as the app's component builds it, against the stub backend: the
 * signed-in user's code, title and terms; invite shares the backend's text, copy puts the code on
 * the clipboard and marks it copied, the terms open their link. A guest, whom the backend refuses,
 * gets the error page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class ReferFriendTest {

    @Test
    fun codeShareTextCopyAndTerms() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            // Sign-in must come before the loading action below; the guest test leaves it out and
            // gets the error page.
            signIn(component)
            val referral = viewModel(component, ReferralViewModel::class.java)
            // Starts at Closed so the wait below cannot pass before a loaded page arrives.
            var page: Destination = Destination.Closed
            val events = mutableListOf<ScreenEvent>()
            referral.viewModelScope.launch { referral.uiState.collect { page = it } }
            // Only events whose consume() gives a value are kept, so the list's size counts
            // delivered events, which the later waits rely on.
            referral.viewModelScope.launch { referral.events.collect { it.consume()?.let(events::add) } }

            // In this view model OnHelpClicked is the action that loads the page; the values
            // checked are the stub backend's.
            referral.onAction(OnHelpClicked)
            awaitMain { page is Destination.EligibleUser }
            val eligible = page as Destination.EligibleUser
            assertEquals("ANNA5", eligible.voucherCode.value)
            assertEquals("Give 5 EUR, get 5 EUR", eligible.title.value)
            assertEquals("https://shop.example/terms/refer-a-friend", eligible.termsAndConditionsLink.value)

            // Here OnPrivacyClicked asks for sharing, and the event it sends carries the backend's
            // share text with the code in it.
            referral.onAction(OnPrivacyClicked)
            awaitMain { events.isNotEmpty() }
            assertEquals(ShareText("Get 5 EUR off your first order with my code ANNA5"), events.last())

            // Here OnRetryClicked copies the code: the page's copied flag turns true and
            // Robolectric's system clipboard holds the code.
            referral.onAction(OnRetryClicked)
            awaitMain { (page as? Destination.EligibleUser)?.isShowVoucherCopied == true }
            val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals("ANNA5", clipboard.primaryClip!!.getItemAt(0).text.toString())

            // Passes the link read from the loaded page, so the event must echo that same URL.
            referral.onAction(OnTermsAndConditionsClicked(eligible.termsAndConditionsLink.value))
            // Two events in all, the share first and then the terms screen, so last() is the terms
            // one.
            awaitMain { events.size == 2 }
            assertEquals(TermsAndConditionsScreen("https://shop.example/terms/refer-a-friend"), events.last())
        }
    }

    @Test
    fun theAccountTabsEntryAndTheRafLinkOpenTheShellsReferFriendDestination() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            val mapper = component.routeToDestinationMapperProvider.get()
            // The raf link does not open a screen by itself: it comes back Unresolved, carrying
            // Route.ReferAFriend.
            val link = component.deeplinkResolverProvider.get().resolve("myshop://raf", AlertParams.DEFERRED, Screen.DeepLink.instance)
            assertEquals(DeeplinkResult.Unresolved(Route.ReferAFriend), link)
            for (route in listOf(Route.ReferFriend, Route.ReferAFriend)) {
                // Both routes must map to the same shell deeplink; the cast fails the test if the
                // mapper returns another kind of destination.
                assertEquals("shopapp://referFriend", (mapper.toDestination(route) as RouteDestination.DeeplinkRoute).deeplink)
            }
        }
    }

    @Test
    fun guestGetsTheErrorPage() = runBlocking {
        StubServerProcess.start().use { server ->
            val referral = viewModel(stubComponent(server.port), ReferralViewModel::class.java)
            var page: Destination = Destination.Closed
            referral.viewModelScope.launch { referral.uiState.collect { page = it } }
            referral.onAction(OnHelpClicked)
            awaitMain { page == Destination.Error }
            assertTrue(page == Destination.Error)
        }
    }
}
