/*
 * Drives the app's deeplink handling against a stub backend process that each test starts on its
 * own port and closes through use. Two tests call the resolver directly and compare its
 * DeeplinkResult; one of them also collects the tab switches the resolver triggers. Two build
 * NavBarActivity under Robolectric and read which destination its nav controller ends on. The
 * activity tests idle the main looper after building the activity and after navigating, so pending
 * fragment and navigation work has run before anything is read.
 */
package links

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.analytics.Screen
import com.melvotec.consumer.R
import com.melvotec.consumer.feature.navbar.NavBarActivity
import app.navigation2.Destination
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.deeplink.AlertParams
import app.deeplink.DeeplinkResult
import app.navbar2.NavTab
import app.navbar2.TabNavigation
import checkout.appComponentOnStub
import app.navigation2.CollectionRoute
import com.melvotec.consumer.commonsui.base.Route
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess
import androidx.navigation.NavController
import org.robolectric.RuntimeEnvironment

/**
 * Links resolved by the app's deeplink resolver as AppComponent builds it (the link parser, then
 * the tab switch and the origin of the screen that opened the link).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class DeepLinkTest {

    @Test
    fun dealsLinkInEachFormSwitchesToTheDealsTabAndAnUnknownLinkResolvesToNothing() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            val tabs = mutableListOf<TabNavigation>()
            // UNDISPATCHED runs the block at once, up to its first suspension inside collect, so
            // collection has started before any resolve call below runs on runBlocking's thread.
            val collecting = launch(start = CoroutineStart.UNDISPATCHED) {
                component.tabNavigationSourceProvider.get().getNavigations().collect { tabs.add(it) }
            }
            val resolver = component.deeplinkResolverProvider.get()

            // The same deals path in three forms (https host, shop scheme, myshop scheme) must
            // each resolve to Route.Deals; the link is the assertion message, so a failure names
            // the form.
            for (link in listOf("https://shop.example/deals", "shop://deals", "myshop://deals")) {
                assertEquals(link, DeeplinkResult.Resolved(Route.Deals), resolver.resolve(link, AlertParams.DEFERRED, Screen.DeepLink.instance))
            }
            // An unknown path resolves to Unknown and, as the next check shows, adds no tab
            // switch.
            assertEquals(DeeplinkResult.Unknown, resolver.resolve("https://shop.example/nowhere", AlertParams.DEFERRED, Screen.DeepLink.instance))

            // Exactly three DEALS switches with no extra argument, one per deals link above.
            assertEquals(List(3) { TabNavigation(NavTab.DEALS, null) }, tabs)
            // runBlocking waits for its child coroutines and this collect never ends by itself, so
            // without cancel the test would not return.
            collecting.cancel()
        }
    }

    @Test
    fun collectionLinkKeepsTheOriginOfTheScreenThatOpenedIt() = runBlocking {
        StubServerProcess.start().use { server ->
            val resolver = stubComponent(server.port).deeplinkResolverProvider.get()
            val link = "shop://collection/summer"

            // One link, three origins: Home with GRID gives HomeRoute with both flags false,
            // Search with MARKETING_BANNER gives SearchRoute with both true, and Home with
            // SWIMLANE gives CardRoute with both false.
            assertEquals(DeeplinkResult.Unresolved(Route.Collection("summer", CollectionRoute.HomeRoute("summer"), false, false)),
                resolver.resolve(link, AlertParams.GRID, Screen.Home.instance))
            assertEquals(DeeplinkResult.Unresolved(Route.Collection("summer", CollectionRoute.SearchRoute("summer"), true, true)),
                resolver.resolve(link, AlertParams.MARKETING_BANNER, Screen.Search.instance))
            assertEquals(DeeplinkResult.Unresolved(Route.Collection("summer", CollectionRoute.CardRoute("summer"), false, false)),
                resolver.resolve(link, AlertParams.SWIMLANE, Screen.Home.instance))
        }
    }

    @Test
    fun aCategoryLinkOpensTheCategoryDestinationInTheShell() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = appComponentOnStub(server.port)
            // parse returns a nullable route; the !! makes an unparsed link fail the test here.
            val route = component.parseDeepLinkUseCaseProvider.get().parse("myshop://category/fruit/apples")!!
            val destination = component.routeToDestinationMapperProvider.get().toDestination(route)

            val activity = Robolectric.buildActivity(NavBarActivity::class.java).setup().get()
            // Lets the setup's fragment transactions finish, so exactly one NavHostFragment is
            // present for single().
            shadowOf(Looper.getMainLooper()).idle()
            val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            // Navigation starts from the host's primary navigation fragment, and the looper is
            // idled again before the back stack is read.
            destination.navigate(host.childFragmentManager.primaryNavigationFragment!!)
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(Route.Category("fruit", "apples", Destination.DeepLink, false, false), route)
            val entry = host.navController.currentBackStackEntry!!
            assertEquals(R.id.categoryFragment, entry.destination.id)
            assertEquals("fruit", entry.arguments!!.getString("categoryId"))
            assertEquals("apples", entry.arguments!!.getString("subCategoryId"))
        }
    }

    /**
     * The link the splash hands to the shell (Route.Home's KEY_DEFERRED_DEEP_LINK): a deals link
     * shows the deals tab, a category link the category in the shell, an unknown link leaves the
     * home tab.
     */
    @Test
    fun theShellOpensTheLinkTheSplashHandsIt() {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication()
            appComponentOnStub(server.port)
            fun open(link: String): NavController {
                // Each call builds a new activity whose intent carries the link inside Route.Home;
                // createIntent is nullable, hence the !!.
                val activity = Robolectric.buildActivity(NavBarActivity::class.java, Route.Home(link).createIntent(app)!!).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                return activity.binding.fragmentContainer.getFragment<NavHostFragment>().navController
            }

            assertEquals(R.id.dealsFragment, open("myshop://deals").currentDestination?.id)
            assertEquals(R.id.categoryFragment, open("shop://category/fruit/apples").currentDestination?.id)
            // An unknown link leaves the shell on its starting exploreFragment.
            assertEquals(R.id.exploreFragment, open("https://shop.example/nowhere").currentDestination?.id)
        }
    }
}
