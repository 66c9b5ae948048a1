/*
 * Drives the phone-verification and country-list view models against a stub server started for
 * each test. Routes they emit are collected into lists, and awaitMain polls the main looper until
 * each expected state appears. The first two tests build view models straight from a component
 * pointed at the stub's port. The third starts PhoneNumberActivity with Robolectric and takes its
 * view model from the activity, so the activity-result path runs too.
 */
package access

import androidx.lifecycle.viewModelScope
import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import app.di2.BaseApplication
import com.melvotec.consumer.feature.userphonenumber.presentation.PhoneNumberActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.analytics.Screen
import app.callbacks.CountryCodeClicked
import app.callbacks.CountryCodeSelected
import app.callbacks.PhoneNumberChanged
import app.callbacks.PhoneVerificationViewModel
import app.callbacks.SendCodeButtonClicked
import com.melvotec.consumer.commonsui.base.Route
import countrylist.CountryItem
import countrylist.CountryListViewModel
import countrylist.CountrySelected
import countrylist.SearchQueryChanged
import countrylist.SuggestedCountriesTitle
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The phone number as its screen's view model and the country list's view model do it, against
 * the stub backend: the signed-in user's number and country come first; a country picked from the
 * list and a new number send a code and open the code screen; a number the backend refuses shows
 * its reason and stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class PhoneNumberTest {

    @Test
    fun pickCountryTypeNumberAndSendCode() {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            // signIn suspends; runBlocking completes it before any view model exists, so the one
            // built next starts signed in.
            runBlocking { signIn(component) }
            // The eventOrigin launch extra comes back as the last field of the OtpVerification
            // route asserted at the end.
            val phone = viewModel(component, PhoneVerificationViewModel::class.java, "eventOrigin" to Screen.Cart.instance.route)
            val routes = mutableListOf<Route>()
            // Collection is launched before any event is sent, so routes emitted afterwards land
            // in routes.
            phone.viewModelScope.launch { phone.events.collect { routes += it } }
            // The country arrives asynchronously; until it is set there is no dialing code to
            // compare.
            awaitMain { phone.state.value.country != null }
            assertEquals("49" to "1701234567", phone.state.value.country!!.dialingCode to phone.state.value.phoneNumber)

            phone.onEvent(CountryCodeClicked)
            awaitMain { routes.isNotEmpty() }
            // removeAt(0) empties the list again, so the later routes.single() sees only the
            // code-screen route.
            assertEquals(Route.CountryCodeList, routes.removeAt(0))

            // The country list is a separate view model; its CountryResult route is not fed to
            // phone, so the test passes "+33" on itself below.
            val countries = viewModel(component, CountryListViewModel::class.java)
            val countryRoutes = mutableListOf<Route>()
            countries.viewModelScope.launch { countries.eventsChannel.collect { countryRoutes += it } }
            awaitMain { countries.uiState.value.items.isNotEmpty() }
            // The suggested (popular) countries come first, under their title.
            assertEquals(SuggestedCountriesTitle, countries.uiState.value.items.first())
            // takeWhile stops at the first entry that is not a CountryItem, so only the suggested
            // block under the title is compared.
            assertEquals(listOf("Austria", "France", "Germany", "Netherlands"),
                countries.uiState.value.items.drop(1).takeWhile { it is CountryItem }.map { (it as CountryItem).name })
            countries.onEvent(SearchQueryChanged("fran"))
            awaitMain { countries.uiState.value.searchQuery == "fran" }
            // single() fails unless the "fran" search leaves exactly one item.
            val france = countries.uiState.value.items.single() as CountryItem
            countries.onEvent(CountrySelected(france.dialingCode))
            awaitMain { countryRoutes.isNotEmpty() }
            // Selecting by dialing code answers with a CountryResult route that carries the code,
            // here "+33".
            assertEquals(Route.CountryResult("+33"), countryRoutes.single())

            phone.onEvent(CountryCodeSelected("+33"))
            phone.onEvent(PhoneNumberChanged("612345678"))
            // Both conditions are awaited together, because the new code alone does not mean the
            // new number has enabled the buttons yet.
            awaitMain { phone.state.value.country?.countryCode == "FR" && phone.state.value.isButtonsEnabled }
            phone.onEvent(SendCodeButtonClicked("sms"))
            awaitMain { routes.isNotEmpty() }
            // The route carries the number, the "+33" code, the chosen channel and the launch's
            // eventOrigin, in that order.
            assertEquals(Route.OtpVerification("612345678", "+33", "sms", Screen.Cart.instance.route), routes.single())
            assertFalse(phone.state.value.isLoading)
        }
    }

    @Test
    fun refusedNumberShowsTheReasonAndStays() {
        StubServerProcess.start().use { server ->
            val component = stubComponent(server.port)
            runBlocking { signIn(component) }
            val phone = viewModel(component, PhoneVerificationViewModel::class.java)
            val routes = mutableListOf<Route>()
            phone.viewModelScope.launch { phone.events.collect { routes += it } }
            awaitMain { phone.state.value.country != null }
            // Keeps the stored country and sends a short, hyphenated number, which the send is
            // expected to fail on.
            phone.onEvent(PhoneNumberChanged("0170-12"))
            phone.onEvent(SendCodeButtonClicked("whatsapp"))
            awaitMain { phone.state.value.showError != null }
            // The text is the screen's own sentence followed by the backend's reason in brackets;
            // consume() reads the one-shot error.
            assertEquals("Please enter a valid mobile number. [The mobile number is not valid]", phone.state.value.showError!!.consume())
            // No route was emitted, so the screen stays open after the refusal.
            assertTrue(routes.isEmpty())
            assertFalse(phone.state.value.isLoading)
        }
    }
    /**
     * The phone screen opened from account details: once the code screen answers OK, the verified
     * channel goes back to account details as the screen's result (KEY_OTP_CHANNEL, which account
     * details reads).
     */
    @Test
    fun aVerifiedCodeHandsTheChannelBack() {
        StubServerProcess.start().use { server ->
            val app = RuntimeEnvironment.getApplication() as BaseApplication
            // The activity is built inside the application, so the application's own component is
            // pointed at the stub through debug preferences instead of building a separate one.
            val component = app.generatedComponent() as AppComponent
            component.debugPreferencesProvider.get().setWiremockPort(server.port)
            runBlocking { signIn(component) }
            val activity = Robolectric.buildActivity(PhoneNumberActivity::class.java,
                Route.RouteFragmentTarget(Screen.AccountDetails.instance).createIntent(app)).setup().get()
            // For the same activity, ViewModelProvider returns the instance the activity already
            // holds, so events sent here reach the live screen.
            val phone = ViewModelProvider(activity)[PhoneVerificationViewModel::class.java]
            awaitMain { phone.state.value.country != null }
            phone.onEvent(PhoneNumberChanged("1709876543"))
            awaitMain { phone.state.value.isButtonsEnabled }
            phone.onEvent(SendCodeButtonClicked("sms"))
            val shadow = shadowOf(activity)
            // Sending the code starts the code screen for a result; the test waits until
            // Robolectric records that start.
            awaitMain { shadow.peekNextStartedActivityForResult() != null }
            // Answers that started activity with RESULT_OK, as if the code had been verified.
            shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
            // Handling the result finishes the phone screen; its result code and intent are read
            // only after that.
            awaitMain { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadow.resultCode)
            assertEquals("sms", shadow.resultIntent.getStringExtra("KEY_OTP_CHANNEL"))
        }
    }
}
