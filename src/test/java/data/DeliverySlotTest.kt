/*
 * Drives the delivery-time view model and its ready screen under Robolectric, where main-looper
 * work runs only when the test idles the looper. The first test takes the view model from the
 * app's view-model map on a stub-backed component. It walks through load, pick, confirm and reload
 * in that order, each step relying on state the previous one left. settle pairs an event with
 * polling until loading ends. The second test renders ReadyContent directly twice and counts taps
 * on Confirm.
 */
package data

import address3.Address
import address3.Coordinate
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import app.di2.ViewModelComponentImpl
import app.valvolix.ui.PlannedItemState
import app.valvolix.ui.PlannedOrderItem
import app.valvolix.ui.ReadyContent
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.valvolix.presentation.LoadingState
import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixState
import com.melvotec.consumer.feature.valvolix.presentation.ValvoLixViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess
import ui.findRoot
import ui.tap

/**
 * The delivery-time screen's view model as the app's component builds it, against the stub
 * backend: with no address the schedule fails; with the Berlin address tomorrow lists the hub's
 * hourly slots (07:00 to 23:59), picking one enables confirm, confirming keeps it for the cart and
 * sends the result route, and the next load shows it selected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class DeliverySlotTest {

    /**
     * Sends the event, then polls: each round idles the main looper so posted work runs, returns
     * at once when the state is no longer Loading, else sleeps 25 ms; after 200 rounds (about 5 s
     * of sleeping) it returns whatever state is there, so a stuck load fails the caller's cast or
     * assert.
     */
    private fun ValvoLixViewModel.settle(action: LoadingState): ValvoLixState {
        onEvent(action)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (mutableState.value !is ValvoLixState.Loading) return mutableState.value
            Thread.sleep(25)
        }
        return mutableState.value
    }

    @Test
    fun slotsFromTheHubHoursArePickedAndKept() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            val viewModels = ViewModelComponentImpl(component, SavedStateHandle(mapOf("KEY_ORIGIN" to "CHECKOUT")))
            // The !! fails the test if the map has no entry for this class.
            val viewModel = viewModels.hiltViewModelMap[ValvoLixViewModel::class.java]!!.get() as ValvoLixViewModel

            // No address is saved yet, so loading must settle on this error.
            assertEquals(ValvoLixState.Error("Invalid address"), viewModel.settle(LoadingState.LoadTimeSlots))

            component.addressRepositoryProvider.get().saveAddress(Address(coordinate = Coordinate(52.53, 13.40),
                streetAddress = "Torstr. 1", postCode = "10119", city = "Berlin", countryCode = "DE"))
            val ready = viewModel.settle(LoadingState.LoadTimeSlots) as ValvoLixState.Ready
            // Index 1 is the second delivery day; its title is passed as the assertion message so
            // a failure shows it.
            val tomorrow = ready.deliveryDays[1]
            assertTrue(tomorrow.title, tomorrow.title.startsWith("Tomorrow"))
            // The expected titles run over hours 7 to 22, 16 slots: 7 gives "07:00 - 08:00" and 22
            // gives "22:00 - 23:00".
            assertEquals((7..22).map { "%02d:00 - %02d:00".format(it, it + 1) }, tomorrow.timeSlots.map { it.title })

            val slot = tomorrow.timeSlots[2]
            viewModel.onEvent(LoadingState.OnTimeSlotClick(slot))
            shadowOf(Looper.getMainLooper()).idle()
            val picked = viewModel.mutableState.value as ValvoLixState.Ready
            assertTrue(picked.isConfirmEnabled)
            // Exactly one slot across all days may be SELECTED, and it must be the one clicked.
            assertEquals(listOf(slot.id), picked.deliveryDays.flatMap { it.timeSlots }
                .filter { it.status == PlannedOrderItem.ItemState.SELECTED }.map { it.id })

            // The collector is started before the confirm; on runBlocking's single thread it only
            // runs when the loop below yields.
            val route = async { viewModel.routeFlow.first() }
            viewModel.onEvent(LoadingState.OnConfirmClick)
            // Up to 100 rounds of idling the looper, yielding and sleeping 10 ms; once the route
            // has arrived the remaining rounds do nothing.
            repeat(100) { if (!route.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); yield(); Thread.sleep(10) } }
            assertEquals(Route.ValvoLixResult, route.await())

            val reloaded = viewModel.settle(LoadingState.LoadTimeSlots) as ValvoLixState.Ready
            // The reload must come back with the saved slot's day, index 1, selected.
            assertEquals(1, reloaded.selectedIndex)
            assertEquals(PlannedOrderItem.ItemState.SELECTED, reloaded.deliveryDays[1].timeSlots[2].status)
            assertFalse(reloaded.deliveryDays[0].timeSlots.any { it.status == PlannedOrderItem.ItemState.SELECTED })
        }
    }

    /** Confirm sends nothing until a slot is chosen (the view model refuses a confirm without one). */
    @Test
    fun confirmWaitsForAChosenSlot() {
        // The counter is shared by both rounds; the unchosen round runs first, so 0 then 1 means
        // only the chosen round's tap reached the callback.
        var confirms = 0
        for (chosen in listOf(false, true)) {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val slot = PlannedItemState("slot", "09:00 - 10:00",
                if (chosen) PlannedOrderItem.ItemState.SELECTED else PlannedOrderItem.ItemState.DEFAULT)
            activity.setContent {
                ReadyContent(ValvoLixState.Ready(0, listOf(ValvoLixState.DeliveryDayState(0, "Tomorrow", listOf(slot))), chosen),
                    {}, {}, {}, { confirms++ }, {})
            }
            shadowOf(Looper.getMainLooper()).idle()
            val root = findRoot(activity.window.decorView)
            // Finds the first merged semantics node whose text is exactly Confirm; first throws if
            // there is none.
            tap(root, root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "Confirm" } == true })
            assertEquals(if (chosen) 1 else 0, confirms)
        }
    }
}
