package address

import access.awaitMain
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import app.checkout.missingaddress.MissingAddressDialogFragment
import app.checkout2.CountEvent
import app.checkout2.DeliveryState
import app.di2.ViewModelComponentImpl
import app.navigation2.ProductDetail
import app.product2.TrackingEvent
import checkout.appComponentOnStub
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchActivity
import com.melvotec.consumer.feature.home.HomeEvent
import com.melvotec.consumer.feature.home.HomeEvent2
import com.melvotec.consumer.feature.home.HomeUiState
import com.melvotec.consumer.feature.home.HomeViewModel
import com.melvotec.consumer.feature.navbar.NavBarActivity
import com.melvotec.consumer.feature.story.StoryActivity
import data.CartRepositoryTest
import data.stubComponent
import home.events.ProductTileSelectedEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import start.StubServerProcess
import ui.clickable
import ui.findRoot
import java.time.Duration

/**
 * A guest with no address taps a home tile's add (the tile blocked for want of an address): the
 * home view model (as the app's component builds it) asks for one with NoAddressSelectedError,
 * which the home screen shows as the missing-address sheet. The product detail's and a story's add
 * show that sheet too, and its Choose address opens the address search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class MissingAddressTest {

    @Test
    fun guestsAddWithNoAddressAsksForOne(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            val viewModel = ViewModelComponentImpl(component, SavedStateHandle())
                .hiltViewModelMap[HomeViewModel::class.java]!!.get() as HomeViewModel
            val end = System.currentTimeMillis() + 20_000
            val event = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.events.first() }

            viewModel.onEvent(HomeEvent2.Feed(ProductTileSelectedEvent(TrackingEvent.InteractionBlocked(
                DeliveryState.NoAddress, CountEvent.CountUpdate(1), ProductDetail.Unspecified))))
            while (!event.isCompleted && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            assertEquals(HomeEvent.NoAddressSelectedError, event.await())
        }
    }

    @Test
    fun productDetailsAddAsksForAnAddressAndOpensTheSearch() {
        StubServerProcess.start().use { server -> chooseAddress(addOnProductDetail(server.port).get()) }
    }

    /**
     * The device rotates while the product detail's sheet shows: the fragment manager rebuilds the
     * screen, and the sheet, whose callback is gone, closes instead of being shown again.
     */
    @Test
    fun aRotationWithTheSheetShownRebuildsTheScreen() {
        StubServerProcess.start().use { server ->
            val controller = addOnProductDetail(server.port)
            awaitMain { controller.get().supportFragmentManager.fragments.any { it is MissingAddressDialogFragment } }

            controller.recreate()
            awaitMain { controller.get().supportFragmentManager.fragments.none { it is MissingAddressDialogFragment } }
        }
    }

    @Test
    fun storysAddAsksForAnAddressAndOpensTheSearch() {
        StubServerProcess.start().use { server ->
            val component = appComponentOnStub(server.port)
            runBlocking { component.regionPreferenceUpdater().updateRegion() }
            // the home feed stores the stories the story screen shows
            val home = access.viewModel(component, HomeViewModel::class.java)
            awaitMain { (home.homeUiState.value as? HomeUiState.Ready)?.homeContents?.isNotEmpty() == true }
            val story = Robolectric.buildActivity(StoryActivity::class.java,
                Route.Story("breakfast").createIntent(RuntimeEnvironment.getApplication())).setup().get()
            val root = findRoot(story.window.decorView)
            fun add() = root.apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .firstOrNull { "Add" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
            awaitMain { add() != null }
            add()!!.config[SemanticsActions.OnClick].action!!()
            chooseAddress(story)
        }
    }

    /** Opens the product detail as a guest and taps its Add to cart; returns the tab shell's controller. */
    private fun addOnProductDetail(port: Int): ActivityController<NavBarActivity> {
        // a guest: Browse as guest sets the region's hub
        runBlocking { appComponentOnStub(port).regionPreferenceUpdater().updateRegion() }
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(NavBarActivity::class.java, Route.Home("shop://product/12000001").createIntent(app)!!).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = controller.get().binding.fragmentContainer.getFragment<NavHostFragment>().childFragmentManager.primaryNavigationFragment!!
        val root = findRoot(detail.requireView())
        awaitMain { root.measureAndLayoutForTest(); clickable(root, "Add to cart") != null }
        clickable(root, "Add to cart")!!.config[SemanticsActions.OnClick].action!!()
        return controller
    }

    /** Taps Choose address on the missing-address sheet [activity] shows, and waits for the address search to start. */
    private fun chooseAddress(activity: FragmentActivity) {
        var sheet: MissingAddressDialogFragment? = null
        awaitMain {
            sheet = activity.supportFragmentManager.fragments.filterIsInstance<MissingAddressDialogFragment>().firstOrNull()
            sheet?.binding != null
        }
        val binding = sheet!!.binding!!
        assertEquals("Where should we deliver?", binding.titleText.text.toString())
        listOf(binding.primaryButton, binding.secondaryButton).single { it.text == "Choose address" }.performClick()
        val started = mutableListOf<String?>()
        awaitMain {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.mapTo(started) { it.component?.className }
            AddressSearchActivity::class.java.name in started
        }
    }
}
