package app.navbar

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.crash.CrashlyticsDelegate
import app.crash.CrashlyticsRegistrar
import app.di2.ViewModelComponentImpl
import app.navbar2.NavTab
import com.melvotec.consumer.feature.navbar.NavBarViewModel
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

/**
 * The tab shell's view model as the app component builds it, on the stub backend: the provider's
 * five tabs with the first one showing, a tapped tab, a tab switch asked from elsewhere in the app
 * (with its link), a reselected tab and the basket button of a user without a cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class NavBarShellTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theShellShowsItsTabsAndSwitchesBetweenThem() {
        StubServerProcess.start().use { server ->
            // The cart sync logs what it can't sync to the crash log, as the app's start sets it.
            CrashlyticsRegistrar.delegate = CrashlyticsDelegate()
            val component = stubComponent(server.port)
            val viewModel = ViewModelComponentImpl(component, SavedStateHandle()).hiltViewModelMap
                .getValue(NavBarViewModel::class.java).get() as NavBarViewModel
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
}
