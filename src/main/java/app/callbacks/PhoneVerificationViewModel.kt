/*
 * Drives a phone-number update screen. User ViewEvents enter through onEvent, which tracks them
 * and turns them into UiResults that reduce folds into the state flow. Navigation routes leave one
 * at a time through an unbuffered channel, exposed as events. At start-up it launches a debounced
 * job that reports the typed number as a user property, tracks the screen view and loads the
 * initial data. Sending a code needs a country and a phone number already in state; it sets
 * loading, calls the verification starter, then either navigates to OTP verification or shows an
 * error.
 */
package app.callbacks

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.analytics.RouteResolver
import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.analytics.events.SmsVerificationRequestClosedTrackEvent
import app.compose.content.ConsumableEvent
import app.country.DisabledSmsCountryChecker
import app.country.GetCountryByDialingCode
import app.country.GetSelectedCountry
import app.format.StringResources
import com.melvotec.consumer.commonsui.base.Route
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import verification.VerificationCheckResult
import verification.VerificationStarter
import verification.toErrorKey
import verification.toErrorStringRes

internal class PhoneVerificationViewModel(
    private val requestVerificationCode: VerificationStarter,
    private val getCountryByDialingCode: GetCountryByDialingCode,
    private val dependencies: TrackerStateHolder,
    private val getInitialScreenData: GetSelectedCountry,
    private val isSmsDisabledForCountry: DisabledSmsCountryChecker,
    private val stringProvider: StringResources,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * reduce is the only place in this class that changes this state, always through copies of the
     * current ViewState.
     */
    val state = MutableStateFlow(ViewState())
    /**
     * The default Channel is a rendezvous channel, so navigate suspends the calling coroutine
     * until a collector of events takes the route.
     */
    private val eventChannel = Channel<Route>()
    /**
     * Falls back to Screen.UserUpdatePhone when the saved state has no known "eventOrigin" route; it is read
     * once and then cached.
     */
    private val origin by lazy { savedStateHandle.get<String>("eventOrigin")?.let(RouteResolver::findScreen) ?: Screen.UserUpdatePhone.instance }

    init {
        // The shared state holds the typed number. Nulls are skipped, and debounce only passes a
        // value after 2000 ms with no new one. For example, typing "5551234" with gaps under two
        // seconds sends one user-property event carrying the final value.
        dependencies.state
            .filterNotNull()
            .debounce(UI_DEBOUNCE_TIMEOUT)
            .onEach {
                dependencies.tracker.track(
                    UserTrackEventFactory.setUserProperties(
                        phoneNumber = it
                    )
                )
            }
            .launchIn(viewModelScope)
        // The screen view is tracked once for each ViewModel instance, before any initial data has
        // loaded.
        dependencies.tracker.track(
            ScreenViewedTrackEvent(
                eventOrigin = getEventOrigin().route,
                screenName = Screen.UserUpdatePhone.instance.route
            )
        )
        // The load runs asynchronously. If it finishes after user input, the InitialScreenData
        // copy overwrites country, headline and phoneNumber.
        viewModelScope.launch {
            reduce(getInitialScreenData(getEventOrigin()))
        }
    }

    val events = eventChannel.receiveAsFlow()

    private fun getEventOrigin() = origin
    /**
     * Tracking and the shared-number write happen before the when dispatch below, so they still
     * run if the handler later throws.
     */
    fun onEvent(event: ViewEvent) {
        viewModelScope.launch {
            val eventOrigin = getEventOrigin()
            val tracker = dependencies.tracker
            // This feeds the debounced user-property job started in init.
            if (event is PhoneNumberChanged) dependencies.state.value = event.phoneNumber

            if (event is SendCodeButtonClicked) {
                tracker.track(
                    ClickTrackEvent(
                        componentContent = "update",
                        componentName = "phone_update",
                        componentVariant = event.channel,
                        eventOrigin = eventOrigin.route,
                        screenName = Screen.UserUpdatePhone.instance.route,
                    )
                )
            }

            if (event == BackButtonClicked) tracker.track(SmsVerificationRequestClosedTrackEvent)

            // The trailing let makes this when an expression, so the compiler requires every
            // ViewEvent case to be covered. A number counts as valid when its trimmed length is at
            // least 5: " 1234 " gives 4 and disables the buttons, while "12345" enables them.
            when (event) {
                is CountryCodeSelected -> resolveCountryAndCheckSms(event.countryDialingCode)

                is PhoneNumberChanged -> reduce(
                    PhoneNumberUpdated(
                        event.phoneNumber,
                        event.phoneNumber.trim().length >= 5
                    )
                )

                is SendCodeButtonClicked -> submitPhoneNumber(event.channel)

                CountryCodeClicked -> navigate(Route.CountryCodeList)

                BackButtonClicked -> navigate(Route.Back)

                // otpChannel is only set by VerificationCodeRequested, so this throws
                // IllegalArgumentException inside the coroutine if no code was requested yet.
                OtpCodeVerificationCompleted -> requireNotNull(
                    state.value.otpChannel,
                    { "Otp channel can't be null at this point" }
                ).let {
                    navigate(
                        Route.OtpCode(it)
                    )
                }
            }.let { }
        }
    }

    /**
     * A failed lookup shows the general error text with tracking key "general_error" and leaves
     * the country unchanged.
     */
    private suspend fun resolveCountryAndCheckSms(dialingCode: String) {
        getCountryByDialingCode(dialingCode).onSuccess { country ->
            val sms = isSmsDisabledForCountry.isDisabled(country.countryCode) != true
            reduce(CountryCodeReceived(country, sms))
        }.onFailure {
            reduce(SendCodeFailed(stringProvider.getText(R.string.general_error), "general_error"))
        }
    }

    /**
     * Throws if the country or phone number is still null. Loading is set before the suspending
     * request and cleared by either the success or the failure result.
     */
    private suspend fun submitPhoneNumber(channel: String) {
        val number = requireNotNull(
            state.value.country,
            { "Country can't be null at this point" }
        )
        val phone = requireNotNull(
            state.value.phoneNumber,
            { "Phone number can't be null at this point " }
        )
        reduce(VerificationCodeRequested(channel))
        // For example, "44" becomes "+44" and "+44" stays as it is; the same normalized code is
        // sent to the starter and put into the route.
        val normalizedCountryCode = with(number.dialingCode) {
            if (startsWith("+")) this else "+$this"
        }

        requestVerificationCode.startVerification(
            countryCode = normalizedCountryCode,
            phoneNumber = phone,
            otpMethod = channel
        ).let {
            when (it) {
                VerificationCheckResult.Success -> {
                    reduce(RequestVerificationCodeSucceeded)
                    navigate(Route.OtpVerification(phone, normalizedCountryCode, channel, getEventOrigin().route))
                }

                is VerificationCheckResult.ErrorWithCode -> {
                    // This builds the localized error text, then appends the result's error code
                    // in brackets when it is non-empty, for example "text [123]".
                    val message = buildString {
                        append(stringProvider.getText(toErrorStringRes(it)))
                        it.twilioErrorCode?.let { errorCode ->
                            if (errorCode.isNotEmpty()) {
                                append(" [${it.twilioErrorCode}]")
                            }
                        }
                    }
                    reduce(SendCodeFailed(message, toErrorKey(it)))
                }
            }
        }
    }

    /**
     * A SendCodeFailed result is tracked as a section view before the state changes.
     */
    private fun reduce(result: UiResult) {
        val eventOrigin = getEventOrigin()
        when (result) {
            is SendCodeFailed ->
                dependencies.tracker.track(
                    SectionViewedTrackEvent(
                        componentName = "phone_update_request_failed",
                        componentValue = result.trackingValue,
                        eventOrigin = eventOrigin.route,
                        screenName = Screen.UserUpdatePhone.instance.route,
                    )
                )
            else -> Unit
        }

        // update retries its lambda if the state changed concurrently, so the lambda must stay
        // free of side effects.
        state.update {
            when (result) {
                is CountryCodeReceived -> {
                    it.copy(country = result.country, smsOptionEnabled = result.smsOptionEnabled)
                }

                is PhoneNumberUpdated -> {
                    it.copy(phoneNumber = result.number, isButtonsEnabled = result.isValid)
                }

                is SendCodeFailed ->
                    it.copy(showError = ConsumableEvent(result.message), isLoading = false)

                is VerificationCodeRequested ->
                    it.copy(otpChannel = result.otpChannel, isLoading = true)

                RequestVerificationCodeSucceeded -> it.copy(isLoading = false)
                is InitialScreenData -> it.copy(
                    country = result.country,
                    headline = result.headline,
                    phoneNumber = result.phoneNumber
                )
            }
        }
    }

    /**
     * Suspends until the route is received (see eventChannel).
     */
    private suspend fun navigate(route: Route) = eventChannel.send(route)

    companion object {
        // Debounce window in milliseconds for user-property tracking of the phone number.
        const val UI_DEBOUNCE_TIMEOUT = 2_000L
    }
}
