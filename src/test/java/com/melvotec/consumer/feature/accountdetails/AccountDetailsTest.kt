/*
 * Builds the account-details and update-name view models straight from the stub-backed app
 * component and drives them with events, without any screen. settle pumps the main looper until a
 * condition holds. collect records each Route a flow emits into a list. The details' EditNameClick
 * route supplies the origin screen that seeds the name view model's SavedStateHandle, and
 * EditNameSuccess then makes the details show the saved name.
 */
package com.melvotec.consumer.feature.accountdetails

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Screen
import app.di2.AppComponent
import app.di2.ViewModelComponentImpl
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.userupdatename.UpdateNameEvent
import com.melvotec.consumer.feature.userupdatename.UpdateNameViewModel
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.flow.Flow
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
 * Account details and the name screen, their view models as the app's component builds them,
 * against the stub backend: the details show the signed-in user's contact data; the name entry
 * opens the name screen, which refuses an empty first name with its own check and saves a changed
 * one; back on the details the new name shows, and a verified phone number says the details were saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class AccountDetailsTest {

    /**
     * Idles the main looper, then checks done, up to 200 times with 25 ms sleeps (about 5 s). On
     * timeout it returns silently, so the assertions after it are what report a failure.
     */
    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Takes T's provider from the hilt map of a ViewModelComponentImpl built over this component
     * and the given handle; the !! throws if T has no entry.
     */
    private inline fun <reified T : ViewModel> AppComponent.viewModel(handle: SavedStateHandle = SavedStateHandle()) =
        ViewModelComponentImpl(this, handle).hiltViewModelMap[T::class.java]!!.get() as T

    /**
     * The returned list fills as the flow emits, collected in a coroutine launched in the view
     * model's own scope.
     */
    private fun ViewModel.collect(flow: Flow<Route>) = mutableListOf<Route>().also { routes ->
        viewModelScope.launch { flow.collect { routes += it } }
    }

    @Test
    fun detailsShowTheUserAndTheNameIsChanged() = runBlocking {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            signIn(component)
            val details = component.viewModel<AccountDetailsViewModel>()
            val detailRoutes = details.collect(details.navigationRoutes)

            settle { details.uiState.value.contactDetails.firstName.isNotEmpty() }
            val contact = details.uiState.value.contactDetails
            assertEquals(listOf("Anna", "Berger", "anna@shop.example", "+491701234567"),
                listOf(contact.firstName, contact.lastName, contact.email, contact.phoneNumber))

            details.onEvent(AccountDetailsEvent.EditNameClick)
            settle { detailRoutes.isNotEmpty() }
            val opened = detailRoutes.single() as Route.RouteActivityTarget
            // The route's originScreen.route is put under KEY_ORIGIN_SCREEN, the only entry in the
            // handle this name view model is built with.
            val name = component.viewModel<UpdateNameViewModel>(SavedStateHandle(mapOf("KEY_ORIGIN_SCREEN" to opened.originScreen.route)))
            val nameRoutes = name.collect(name.eventFlow)
            settle { name.state.value.firstName.isNotEmpty() }
            assertEquals("Anna", name.state.value.firstName)

            // An empty first name must be refused with no save: firstNameInvalid turns on and no
            // route is emitted.
            name.onEvent(UpdateNameEvent.FirstNameChanged(""))
            name.onEvent(UpdateNameEvent.UpdateClicked)
            settle { name.state.value.firstNameInvalid }
            assertTrue(name.state.value.firstNameInvalid)
            assertTrue(nameRoutes.isEmpty())

            name.onEvent(UpdateNameEvent.FirstNameChanged("Annika"))
            name.onEvent(UpdateNameEvent.UpdateClicked)
            settle { nameRoutes.isNotEmpty() }
            assertEquals(listOf<Route>(Route.Success), nameRoutes)

            details.onEvent(AccountDetailsEvent.EditNameSuccess)
            settle { details.uiState.value.contactDetails.firstName == "Annika" }
            assertEquals("Annika", details.uiState.value.contactDetails.firstName)
            // The cache is cleared before the profile is read again, so this check does not rest
            // on a profile cached before the change.
            component.userProfileRepositoryProvider.get().clearCache()
            assertEquals("Annika", component.userProfileRepositoryProvider.get().getProfile(false).getOrThrow().firstName)

            // A verified new phone number comes back as EditPhoneSuccess: the details say they were saved.
            val nameSaved = details.uiState.value.snackBarMessage
            details.onEvent(AccountDetailsEvent.EditPhoneSuccess("sms"))
            // The wait compares by identity, so any new message object ends it; consume() then
            // yields its text.
            settle { details.uiState.value.snackBarMessage !== nameSaved }
            assertEquals("Your details were saved", details.uiState.value.snackBarMessage?.consume().toString())
        }
    }
}
