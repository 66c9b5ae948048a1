package app.navbar

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.crash.CrashlyticsDelegate
import com.google.firebase.FirebaseApp
import app.crash.CrashlyticsRegistrar
import app.analytics.TrackerManager
import app.delivery.DorriZoApi
import app.delivery.DorriZoRepository
import app.delivery.DorriZoRepositoryImpl
import app.delivery3.AvailabilityCheckerImpl
import app.deliveryfee.DeliveryFeeViewModel
import app.deliveryfee.StringResourcesHolder
import app.di.AddressFormConfig
import app.format.StringResources
import app.ui.extensions.formatCurrency
import data.Berlin
import data.NoLogger
import delivery.tiers.DeliveryFeeState
import delivery.tiers.TextWithParams
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.runBlocking
import app.di2.AppComponent
import app.consent3.ConsentState2
import org.junit.Assert.assertTrue
import app.di2.BaseApplication
import androidx.navigation.fragment.NavHostFragment
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.navbar.NavBarActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import app.navbar2.NavTab
import com.melvotec.consumer.feature.navbar.NavBarViewModel
import com.melvotec.consumer.feature.navbar.NotificationPermissionEvent
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ui.findRoot
import ui.node

/**
 * The tab shell's view model as the app component builds it, on the stub backend: the provider's
 * five tabs with the first one showing, a tapped tab, a tab switch asked from elsewhere in the app
 * (with its link), a reselected tab and the basket button of a user without a cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class NavBarShellTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The cart sync logs what it can't sync to the crash log, which the app's start sets up. */
    private fun crashLog() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
    }

    @Test
    fun theShellShowsItsTabsAndSwitchesBetweenThem() {
        StubServerProcess.start().use { server ->
            crashLog()
            val component = stubComponent(server.port)
            val viewModel = access.viewModel(component, NavBarViewModel::class.java)
            idle()
            val state = viewModel.uiStateFlow
            assertEquals(
                listOf(R.id.exploreNavGraph, R.id.dealsNavGraph, R.id.cartNavGraph, R.id.searchNavGraph, R.id.userProfileNavGraph),
                state.value.tabs.map { it.navGraphId },
            )
            assertEquals(listOf("Home", "Deals", "Cart", "Search", "Account"), state.value.tabs.map { it.title })
            assertEquals(R.id.exploreNavGraph, state.value.selectedNavGraphId)

            viewModel.handleEvent(SelectTab(R.id.dealsNavGraph))
            idle()
            assertEquals(R.id.dealsNavGraph, state.value.selectedNavGraphId)

            viewModel.handleEvent(OnCreate)
            val effects = mutableListOf<NavEvent>()
            viewModel.viewModelScope.launch { viewModel.eventFlow.collect { effects += it } }
            idle()
            viewModel.viewModelScope.launch { component.tabNavigationSourceProvider.get().navigateTo(NavTab.CART, "shop-internal://cart") }
            idle()
            assertEquals(R.id.cartNavGraph, state.value.selectedNavGraphId)
            assertEquals(listOf<NavEvent>(HandleInternalDeepLink("shop-internal://cart")), effects)

            // Reselecting the cart tab asks to pop it back to its start.
            viewModel.handleEvent(TabReselected(R.id.cartNavGraph))
            idle()
            assertEquals(R.id.cartFragment, state.value.startDestinationIdToPopUntil)

            // A guest has no cart: the basket button stays hidden.
            assertFalse(viewModel.basketButtonState.value.isVisible)
        }
    }

    /**
     * The shell as Route.Home opens it: its tabs in the bottom bar and the home tab's screen; a tap
     * on another tab shows that tab, and back from there returns to the home tab.
     */
    @Test
    fun theShellActivityOpensTabsAndGoesBackToTheHomeTab() {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            (app.generatedComponent() as AppComponent).debugPreferencesProvider.get().setWiremockPort(server.port)
            val intent = Route.Home().createIntent(app)!!
            val controller = Robolectric.buildActivity(NavBarActivity::class.java, intent).setup()
            idle()
            val activity = controller.get()
            val bar = activity.binding.bottomNavigation
            val navController = activity.binding.fragmentContainer.getFragment<NavHostFragment>().navController
            assertEquals(listOf("Home", "Deals", "Cart", "Search", "Account"), (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
            assertEquals(R.id.exploreFragment, navController.currentDestination?.id)

            bar.selectedItemId = R.id.dealsNavGraph
            idle()
            assertEquals(R.id.dealsFragment, navController.currentDestination?.id)
            assertEquals(R.id.dealsNavGraph, bar.selectedItemId)

            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals(R.id.exploreFragment, navController.currentDestination?.id)
            assertEquals(R.id.exploreNavGraph, bar.selectedItemId)
        }
    }

    /**
     * The delivery-fee line over the basket button, against the hub's tiers from the stub backend
     * (minimum order 10.00, free delivery from 30.00): an empty basket names where the small order
     * fee ends, a basket under the minimum names what is missing to it, one over the minimum names
     * where delivery gets cheaper.
     */
    @Test
    fun theDeliveryFeeLineFollowsTheBasketAgainstTheHubsTiers() {
        StubServerProcess.start().use { server ->
            crashLog()
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            val c = stubComponent(server.port)
            val tiers = DorriZoRepositoryImpl(Berlin, Berlin,
                DorriZoRepository(c.apiClientProvider.get().create(DorriZoApi::class.java), AddressFormConfig(), NoLogger),
                c.subscriptionStatusProvider.get(), c.cartTrackingStoreProvider.get(), c.featureFlagRepositoryProvider.get(),
                c.trackerProvider.get())
            val resources = StringResources(app)
            val fees = DeliveryFeeViewModel(tiers, c.availabilityCheckerProvider.get() as AvailabilityCheckerImpl, Berlin,
                c.trackerProvider.get() as TrackerManager, resources, c.subscriptionRepositoryProvider.get(),
                c.billingClientProvider.get(), StringResourcesHolder(resources), AddressFormConfig())
            fun line(text: Int, param: Int, value: String) =
                TextWithParams(app.getString(text), persistentMapOf(app.getString(param) to value))
            fun awaitLine(expected: TextWithParams) {
                repeat(200) {
                    val state = fees.state.value as? DeliveryFeeState.Active
                    if (state?.deliveryFeeProgressData?.textWithParams == expected) return
                    Thread.sleep(50)
                }
                assertEquals(expected, (fees.state.value as? DeliveryFeeState.Active)?.deliveryFeeProgressData?.textWithParams)
            }

            // No cart: the empty basket's line comes on its own.
            awaitLine(line(R.string.dorrizo_logged_out_message, R.string.dorrizo_logged_out_param_value,
                BigDecimal("30.00").formatCurrency("EUR", true)))
            runBlocking { fees.loadTiers(BigDecimal("4.50"), "EUR") }
            awaitLine(line(R.string.dorrizo_message_spend_more, R.string.dorrizo_message_threshold_parameter,
                BigDecimal("5.50").formatCurrency("EUR", false)))
            runBlocking { fees.loadTiers(BigDecimal("12.00"), "EUR") }
            awaitLine(line(R.string.dorrizo_message_saving_short, R.string.dorrizo_logged_out_param_value,
                BigDecimal("30.00").formatCurrency("EUR", true)))
        }
    }

    /**
     * The notification reminder on opening the shell (a stored address, notifications not
     * allowed): without consent the shell waits for it and shows no reminder; once consent is given
     * the reminder dialog shows with its texts; after "Not now" the next opening shows none.
     */
    @Test
    fun theNotificationReminderShowsOnceConsentIsGiven() {
        StubServerProcess.start().use { server ->
            crashLog()
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            val component = stubComponent(server.port)
            runBlocking { component.addressRepositoryProvider.get().saveAddress(Berlin.address) }
            fun openShell(): NavBarViewModel {
                val viewModel = access.viewModel(component, NavBarViewModel::class.java)
                viewModel.handleEvent(OnCreate)
                repeat(40) { idle(); Thread.sleep(25) }
                return viewModel
            }

            assertFalse(openShell().dialogState.value.visibility.isVisible)

            component.consentRepositoryProvider.get().setConsent(ConsentState2(functional = true))
            val shell = openShell()
            val reminder = shell.dialogState.value
            assertTrue(reminder.visibility.isVisible)
            assertEquals(app.getString(R.string.notification_reminder_title), reminder.title)

            shell.handleEvent(NotificationPermissionEvent.NotNowSelected)
            assertFalse(openShell().dialogState.value.visibility.isVisible)
        }
    }

    /** The footer's delivery-fee progress: the delivery-fee line of the basket shows over the tabs. */
    @Test
    fun theFooterShowsTheDeliveryFeeProgress() {
        StubServerProcess.start().use { server ->
            crashLog()
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            val component = app.generatedComponent() as AppComponent
            component.debugPreferencesProvider.get().setWiremockPort(server.port)
            runBlocking { component.addressRepositoryProvider.get().saveAddress(Berlin.address) }
            val activity = Robolectric.buildActivity(NavBarActivity::class.java, Route.Home().createIntent(app)!!).setup().get()
            idle()
            // An empty basket: the line names where the small order fee ends (the hub's 30.00 tier).
            val expected = app.getString(R.string.dorrizo_logged_out_message)
                .replace(app.getString(R.string.dorrizo_logged_out_param_value), BigDecimal("30.00").formatCurrency("EUR", true))
            var shown: String? = null
            repeat(400) {
                idle()
                shown = runCatching { node(findRoot(activity.binding.composeHeader), "deliveryFeeProgressBar") }.getOrNull()
                    ?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
                if (shown == expected) return
                Thread.sleep(50)
            }
            assertEquals(expected, shown)
        }
    }
}
