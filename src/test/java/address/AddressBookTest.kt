/*
 * Both tests sign in on a component built for the server's port. The first drives HomeViewModel
 * and then reads the address repository to see the pick stored; the second uses the repository
 * alone. Waiting goes through idleUntil, which advances the main looper's clock while polling.
 */
package address

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di2.ViewModelComponentImpl
import app.home.Select
import com.melvotec.consumer.feature.home.HomeEvent
import com.melvotec.consumer.feature.home.HomeViewModel
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess
import java.time.Duration

/**
 * The address book on home: a signed-in user's address line lists the saved addresses (the selected
 * one marked), and a pick becomes the selected address, through the home view model as the app's
 * component builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class AddressBookTest {

    @Test
    fun savedAddressesListedAndPickSelected(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            signIn(component)
            val viewModel = ViewModelComponentImpl(component, SavedStateHandle())
                .hiltViewModelMap[HomeViewModel::class.java]!!.get() as HomeViewModel
            // Started undispatched on an unconfined dispatcher, the collector is already waiting
            // on events when the click below emits.
            val sheet = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { viewModel.events.first() }
            viewModel.onAddressLineClicked()
            idleUntil { sheet.isCompleted }
            // The cast throws if the first event is any other HomeEvent.
            val items = (sheet.await() as HomeEvent.ShowAddressSelection).state.addressBookItems
            // The order is checked too: the selected street comes first and the other second.
            assertEquals(listOf("Torstraße 100" to true, "Invalidenstraße 50" to false), items.map { it.title to it.isSelected })

            viewModel.onEvent(Select(items[1].id))
            val selected = component.addressRepositoryProvider.get().getAddressFlow()
            // Polls the repository's flow until its value carries the picked item's id as
            // remoteId.
            idleUntil { selected.value?.remoteId == items[1].id }
            assertEquals("Invalidenstraße 50", component.addressRepositoryProvider.get().loadAddresses()?.streetAddress)
        }
    }

    @Test
    fun aNewAddressIsSavedOnceAndListedOnce(): Unit = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            signIn(component)
            val repository = component.addressRepositoryProvider.get()
            val address = address3.Address(coordinate = address3.Coordinate(52.5262, 13.4021), streetAddress = "Rosenthaler Straße 40",
                postCode = "10178", city = "Berlin", countryCode = "DE")
            assertEquals(true, repository.saveAddress(address))
            // The selected address keeps the server's id, so the address book's fetch adds nothing again.
            val streets = repository.fetchAddresses().map { it.streetAddress }
            // Sorted, so only the set and count are checked: three streets, each once, in whatever
            // order the fetch returns them.
            assertEquals(listOf("Invalidenstraße 50", "Rosenthaler Straße 40", "Torstraße 100"), streets.sorted())
        }
    }

    /**
     * Gives up silently after 20 s of wall time. Each round runs 100 ms of looper time and sleeps
     * 20 ms, so a timeout surfaces as the next assertion failing.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
