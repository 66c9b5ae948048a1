package browse

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di2.ViewModelComponentImpl
import com.melvotec.consumer.feature.category.CategoryDetailEvent
import com.melvotec.consumer.feature.category.CategoryResultsState
import com.melvotec.consumer.feature.category.CategoryViewModel
import com.melvotec.consumer.library.navawareroute.models.CategoryTrackingOriginDto
import data.Berlin
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import start.StubServerProcess

/**
 * A category opened from home, through the category screen's view model as the app's component
 * builds it, against the stub backend: the home load keeps the catalogue's categories, and the
 * screen's first load shows them as tabs with the opened one selected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class CategoryScreenTest {

    @Test
    fun categoryFromHomeShowsItsTabs() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            component.addressRepositoryProvider.get().saveAddress(Berlin.address)
            component.homeSectionsLoaderProvider.get().loadSections(false)

            val origin = component.moshiProvider.get().adapter(CategoryTrackingOriginDto::class.java)
                .toJson(CategoryTrackingOriginDto.Home("200"))
            val handle = SavedStateHandle(mapOf("categoryId" to "200", "originScreen" to origin))
            val viewModel = ViewModelComponentImpl(component, handle)
                .hiltViewModelMap[CategoryViewModel::class.java]!!.get() as CategoryViewModel
            viewModel.handleEvent(CategoryDetailEvent.PlayerSettings)
            val state = awaitMain { viewModel.uiState.value } as CategoryResultsState.CategoryResults

            assertEquals(listOf("Fruit & Vegetables", "Dairy & Bakery", "Drinks"), state.categories.map { it.title })
            assertEquals(1, state.selectedIndex)
            assertEquals(null, state.initialSelectedSubCategory)
        }
    }
}

/**
 * Runs the main looper until [value] gives a result (the view model's work runs there and on IO);
 * its clock moves on with the wait, so delays on the main dispatcher end.
 */
suspend fun <T : Any> awaitMain(value: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        value()?.let { return it }
        delay(10)
    }
    error("no value after 5 s")
}
