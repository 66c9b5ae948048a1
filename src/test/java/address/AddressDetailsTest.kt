/*
 * Each test signs in and gets AddressViewModel from a component whose SavedStateHandle names the
 * saved address addr_anna_home with origin home. It then waits for the form to load before sending
 * intents through LocationEventHandler. The first test ends by reading the saved address back from
 * the repository. The second reads uiState right after each handler call, without idling.
 */
package address

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.address6.AddressIntent
import app.address6.AddressTypeOption
import app.address6.AddressViewModel
import app.address7.LocationEventHandler
import app.di2.ViewModelComponentImpl
import com.melvotec.consumer.commonsui.base.Route
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess
import java.time.Duration

/**
 * The address details form (home's address book edit) through its view model as the app's
 * component builds it, against the stub backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class AddressDetailsTest {

    @Test
    fun editedDetailsAreSavedAndTheShellOpens(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            signIn(component)
            val viewModel = detailsViewModel(component)
            // Both edit mode and a non-empty floor are required, so the form has been filled from
            // the saved address and not only switched to edit.
            idleUntil { viewModel.uiState.value.isEdit && viewModel.uiState.value.floorNumber.isNotEmpty() }
            assertEquals("Torstraße 100, 10119, Berlin", viewModel.uiState.value.address)

            // Subscribes at once, before the save below, so the route emitted after saving reaches
            // this await.
            val route = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.eventsFlow.first() }
            LocationEventHandler(viewModel)(
                AddressIntent.OnSaveClicked(AddressTypeOption.Apartment, "Berger", "", "4", "Ring twice", true),
            )
            idleUntil { route.isCompleted }
            assertTrue(route.await() is Route.Home)
            val saved = component.addressRepositoryProvider.get().getAddress("addr_anna_home")!!
            // The fourth and fifth save arguments come back as the floor number and the comment.
            assertEquals("4" to "Ring twice", saved.floorNumber to saved.comment)
        }
    }

    @Test
    fun typeChangeOverFilledFieldsAsksAndConfirmingClearsThem(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            signIn(component)
            val viewModel = detailsViewModel(component)
            idleUntil { viewModel.uiState.value.floorNumber.isNotEmpty() }
            val handler = LocationEventHandler(viewModel)

            // Choosing another type while detail fields are filled only raises the warning; the
            // type stays Apartment until the change is confirmed.
            handler(AddressIntent.OnTypeClicked(AddressTypeOption.House))
            assertTrue(viewModel.uiState.value.showLocationTypeChangeWarning)
            assertEquals(AddressTypeOption.Apartment, viewModel.uiState.value.type)

            handler(AddressIntent.OnDialogConfirmed)
            // Read with no idling, so the handler must apply the change on the calling thread.
            val state = viewModel.uiState.value
            assertEquals(AddressTypeOption.House, state.type)
            assertEquals(listOf("", "", "", ""), listOf(state.nameOnDoor, state.entrance, state.floorNumber, state.otherInstructions))
        }
    }

    private fun detailsViewModel(component: app.di2.AppComponent): AddressViewModel =
        ViewModelComponentImpl(
            component,
            SavedStateHandle(mapOf("KEY_ADDRESS_ID" to "addr_anna_home", "KEY_EVENT_ORIGIN" to "home")),
        ).hiltViewModelMap[AddressViewModel::class.java]!!.get() as AddressViewModel

    /**
     * Same polling as the address book test: a 20 s deadline, 100 ms of looper time and 20 ms of
     * sleep per round, and no failure on timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
