package address

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.checkout2.CountEvent
import app.checkout2.DeliveryState
import app.di2.ViewModelComponentImpl
import app.navigation2.ProductDetail
import app.product2.TrackingEvent
import com.melvotec.consumer.feature.home.HomeEvent
import com.melvotec.consumer.feature.home.HomeEvent2
import com.melvotec.consumer.feature.home.HomeViewModel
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess
import java.time.Duration

/**
 * A guest with no address taps a home tile's add (the tile blocked for want of an address): the
 * home view model (as the app's component builds it) asks for one with NoAddressSelectedError,
 * which the home screen shows as the missing-address sheet.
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
}
