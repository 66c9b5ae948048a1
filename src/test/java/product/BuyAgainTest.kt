/*
 * Exercises the buy-again screen on a stub server. Two tests drive OrderAgainViewModel directly
 * through access.viewModel after signing in, and one launches NavBarActivity on a deep link and
 * taps Compose nodes inside the fragment its nav host shows. Every test disables the hub client
 * before the screen is built. State is polled by running the main looper in 20 ms steps under a 10
 * s deadline, and the sku order asserted comes from the stub data's past orders.
 */
package product

import access.awaitMain
import address3.Address
import ageverification.AgeVerificationDialogFragment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import address3.Coordinate
import android.os.Looper
import app.highlight.RecentOrdersItemState
import app.layout.Header
import app.layout.ThreeProductTiles
import app.layout.flattenTriples
import app.orderagain.Fetch
import app.orderagain.OrderAgainViewModel
import app.orderagain.OrderAgainViewState
import app.orderagain.OnRecentProductsFooterClicked
import checkout.appComponentOnStub
import checkout.signedInCartWithBananas
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.navbar.NavBarActivity
import com.melvotec.consumer.feature.orderagain.OrderAgainFragment
import data.Berlin
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess
import ui.clickable
import ui.findRoot
import ui.tap

/**
 * The buy-again screen's view model as the app's component builds it, against the stub backend:
 * a signed-in user with past orders sees the products of those orders.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class BuyAgainTest {

    /**
     * Polls uiState until done holds and returns the state read after the loop; past the deadline,
     * check throws with the unmatched state in its message.
     */
    private fun OrderAgainViewModel.await(done: (OrderAgainViewState) -> Boolean): OrderAgainViewState {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(uiState.value)) {
            check(System.currentTimeMillis() < deadline) { "State not reached: ${uiState.value}" }
            // idleFor moves the looper's clock on by 20 ms and runs whatever comes due; the sleep
            // gives work on other threads, such as the stub server's replies, real time to arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return uiState.value
    }

    /** The sku rows after the header titled [title]. */
    private fun OrderAgainViewState.skusUnder(title: String): List<String> =
        listingState.items.dropWhile { (it as? Header)?.text != title }.drop(1)
            .takeWhile { it is ThreeProductTiles }.map { it as ThreeProductTiles }.flattenTriples().map { it.sku }

    @Test
    fun signedInUserSeesTheProductsOfPastOrders() {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            // runBlocking keeps sign-in, the address save and the hub toggle in that order, all
            // finished before the view model exists.
            runBlocking {
                signIn(component)
                component.addressRepositoryProvider.get().saveAddress(Address(coordinate = Coordinate(52.53, 13.40),
                    streetAddress = "Torstr. 1", postCode = "10119", city = "Berlin", countryCode = "DE"))
                // The screen opens in the shell once the address's hub is known, as it is when the shell shows.
                component.hubClientProvider.get().setEnabled(false)
            }
            val viewModel = access.viewModel(component, OrderAgainViewModel::class.java)
            viewModel.onEvent(Fetch)
            // Waiting on non-empty items as well as on isLoading keeps an empty state from before
            // the fetch from passing as loaded.
            val loaded = viewModel.await { !it.isLoading && it.listingState.items.isNotEmpty() }
            // a page of four of the nine products of data.json's three orders, newest order first
            assertEquals(listOf("14000002", "14000003", "11000003", "12000002"), loaded.skusUnder("Bought recently"))

            // The footer click loads the rest: the wait is for more than four skus under the same
            // header, and the full list is the nine skus with the first page kept as its prefix.
            viewModel.onEvent(OnRecentProductsFooterClicked)
            val all = viewModel.await { it.skusUnder("Bought recently").size > 4 }
            assertEquals(listOf("14000002", "14000003", "11000003", "12000002", "11000002", "14000001", "11000001", "12000001",
                "13000001"),
                all.skusUnder("Bought recently"))
        }
    }

    /** A product in the cart shows its count in the past orders' tiles, as in the other sections. */
    @Test
    fun pastOrdersShowTheCartCount() {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            runBlocking {
                // The expected count below is read back from the cart rather than taken from the 2
                // passed here, so the tile is compared with whatever the cart holds for 11000001.
                signedInCartWithBananas(component, 2)
                component.hubClientProvider.get().setEnabled(false)
            }
            val viewModel = access.viewModel(component, OrderAgainViewModel::class.java)
            viewModel.onEvent(Fetch)
            // Waits for a RecentOrdersItemState specifically, because its swimlane products are
            // the tiles that carry counts.
            val loaded = viewModel.await { !it.isLoading && it.listingState.items.any { item -> item is RecentOrdersItemState } }
            val inCart = runBlocking { component.syncSourceProvider.get().fetchSize("11000001") }
            val tiles = loaded.listingState.items.filterIsInstance<RecentOrdersItemState>().flatMap { it.enhancedSwimlaneState.products }
            // Exactly one tile of that sku is expected across all such sections, so a duplicate
            // tile would fail as well as a wrong count.
            assertEquals(listOf(inCart), tiles.filter { it.sku == "11000001" }.map { it.count })
        }
    }

    /**
     * The screen in the shell, in the out-of-stock sheet's variant: the beer's Add opens the age sheet, whose
     * confirmation puts it in the cart; the sold-out orange juice's Add opens the out-of-stock sheet.
     */
    @Test
    fun anAgeRestrictedOrSoldOutProductsAddOpensItsSheet() {
        // The flag sets the out-of-stock experiment variant on the stub, which decides which sheet
        // the sold-out product's Add opens.
        StubServerProcess.start("-Dstub.flags={\"oos_experiment_variant\":\"bottom_sheet\"}").use { server ->
            val c = appComponentOnStub(server.port)
            runBlocking { signIn(c); c.addressRepositoryProvider.get().saveAddress(Berlin.address); c.hubClientProvider.get().setEnabled(false) }
            // The deep link in Route.Home's intent makes the activity show the buy-again screen in
            // its nav host; setup() drives the activity through create, start and resume.
            val controller = Robolectric.buildActivity(NavBarActivity::class.java,
                Route.Home("shop://last-bought-detail").createIntent(RuntimeEnvironment.getApplication())!!).setup()
            val activity = controller.get()
            val host = activity.binding.fragmentContainer.getFragment<NavHostFragment>().childFragmentManager
            awaitMain { host.primaryNavigationFragment is OrderAgainFragment }
            val screen = host.primaryNavigationFragment as OrderAgainFragment
            // Finds an Add button by content description among unmerged semantics nodes, keeping
            // only one that has an ancestor tagged with the tile's title, taps it, waits until a
            // fragment appears under sheetTag in the screen's child manager and returns it as a
            // dialog.
            fun add(title: String, sheetTag: String): DialogFragment {
                val root = findRoot(screen.requireView())
                // button() is queried again after each wait, so the tap uses the node as it stands
                // once the tile has been composed.
                fun button() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).firstOrNull { node ->
                    node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Add") == true &&
                        generateSequence(node) { it.parent }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "verticalProductTile:$title" }
                }
                awaitMain { button() != null }
                tap(root, button()!!)
                awaitMain { screen.childFragmentManager.findFragmentByTag(sheetTag) != null }
                return screen.childFragmentManager.findFragmentByTag(sheetTag) as DialogFragment
            }

            // The age sheet is found under its class's canonical name as the tag.
            val ageSheet = add("Pilsner Beer", AgeVerificationDialogFragment::class.java.canonicalName!!)
            val sheetRoot = findRoot(ageSheet.dialog!!.window!!.decorView)
            awaitMain { clickable(sheetRoot, "Yes, I am 18 or older") != null }
            // Invokes the node's OnClick action directly, on the root of the sheet's own dialog
            // window, instead of tapping.
            clickable(sheetRoot, "Yes, I am 18 or older")!!.config[SemanticsActions.OnClick].action!!()
            // The confirmation counts as done only once the cart holds exactly one of sku
            // 14000003.
            awaitMain { runBlocking { c.syncSourceProvider.get().fetchSize("14000003") } == 1L }
            add("Orange Juice", "BottomSheetOosRecommendations")
            // Destroying the activity and idling the looper runs the teardown's queued main-thread
            // work inside the use block, before the stub server stops.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
