package wellaria

import access.awaitMain
import access.viewModel
import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.wellaria.WellaRiaViewEvent
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess
import wellaria.ui.WellaRiaViewModel

/**
 * The voucher wallet (account tab → Vouchers, Route.Vouchers) as the app's component builds its view
 * model, against the stub backend: the signed-in user's vouchers are listed, and the voucher the
 * route names (a badge's "View voucher") opens once they are loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class VoucherWalletTest {

    @Test
    fun listsTheUsersVouchersAndOpensTheOneTheRouteNames() {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.hubStoreProvider.get().hubId = "de_ber_mitte"
            runBlocking { signIn(component) }
            val viewModel = viewModel(component, WellaRiaViewModel::class.java, "voucherCode" to "SUMMER5")
            awaitMain { viewModel.uiState.value.voucherCardSelectedEvent != null }
            val state = viewModel.uiState.value
            // Free-product vouchers come first (VoucherMapper.prioritizeFdsku).
            assertEquals(listOf("FDSKU11000002", "FDSKU14000002", "WELCOME10", "SUMMER5"), state.vouchers.map { it.code })
            assertEquals("5 EUR off", state.voucherCardSelectedEvent?.consume()?.title)
        }
    }

    @Test
    fun withoutAPickedAddressTheWalletStopsLoadingEmpty() {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            runBlocking { signIn(component) }
            val viewModel = viewModel(component, WellaRiaViewModel::class.java)
            awaitMain { !viewModel.uiState.value.isLoading }
            assertEquals(emptyList<String>(), viewModel.uiState.value.vouchers.map { it.code })
        }
    }

    @Test
    fun backLeavesTheWalletAfterTheScreenWasStoppedAndStartedAgain() {
        StubServerProcess.start().use { server ->
            val viewModel = viewModel(stubComponent(server.port), WellaRiaViewModel::class.java)
            // The screen collects the events while started, so a stop ends one collection.
            viewModel.viewModelScope.launch { viewModel.eventsFlow.collect {} }.cancel()
            val back = viewModel.viewModelScope.async { viewModel.eventsFlow.first() }
            viewModel.onEvent(WellaRiaViewEvent.OnBackClicked)
            awaitMain { back.isCompleted }
            assertEquals(Route.Back, runBlocking { back.await() }.route)
        }
    }
}
