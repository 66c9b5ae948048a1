package com.melvotec.consumer.feature.userupdatename

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import api.ApiResult
import app.analytics.Screen
import app.customer.loginWithEmail
import app.di2.ViewModelComponentImpl
import com.melvotec.consumer.commonsui.base.Route
import data.CartRepositoryTest
import data.stubComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The name screen's view model as the app's component builds it, opened from account details,
 * against the stub backend: a changed first name is saved and read back; an empty one is refused
 * by the screen's own check and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class UpdateNameTest {

    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun changedFirstNameIsSavedAndAnEmptyOneIsRefused() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            val token = component.customerRemoteSourceProvider.get().loginWithEmail("anna@shop.example", "apples-and-pears")
            component.authApiProvider.get().login((token as ApiResult.Success).value)
            val handle = SavedStateHandle(mapOf("KEY_ORIGIN_SCREEN" to Screen.AccountDetails.instance.route))
            val viewModel = ViewModelComponentImpl(component, handle)
                .hiltViewModelMap[UpdateNameViewModel::class.java]!!.get() as UpdateNameViewModel
            val routes = mutableListOf<Route>()
            viewModel.viewModelScope.launch { viewModel.eventFlow.collect { routes += it } }

            settle { viewModel.state.value.firstName.isNotEmpty() }
            assertEquals("Anna", viewModel.state.value.firstName)

            viewModel.onEvent(UpdateNameEvent.FirstNameChanged(""))
            viewModel.onEvent(UpdateNameEvent.UpdateClicked)
            settle { viewModel.state.value.firstNameInvalid }
            assertTrue(viewModel.state.value.firstNameInvalid)
            assertTrue(routes.isEmpty())

            viewModel.onEvent(UpdateNameEvent.FirstNameChanged("Annika"))
            viewModel.onEvent(UpdateNameEvent.UpdateClicked)
            settle { routes.isNotEmpty() }
            assertEquals(listOf<Route>(Route.Success), routes)
            component.userProfileRepositoryProvider.get().clearCache()
            assertEquals("Annika", component.userProfileRepositoryProvider.get().getProfile(false).getOrThrow().firstName)
        }
    }
}
