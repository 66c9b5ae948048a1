/*
 * Drives a phone number entry screen. Each event goes through two passes: the first feeds typed
 * numbers into a debounced tracking flow and records the shown and back events, and the second
 * updates state or sends effects. All state changes go through updateState, which maps a result
 * object to a copy of the current state. Continuing requests a one-time code from the repository,
 * with the loading flag set before the call and cleared after it. The first country code comes
 * from the current country, and Germany's code is used for any country not listed.
 */
package com.melvotec.consumer.feature.userphonenumber.presentation

import androidx.compose.ui.platform.s0_2
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.compose.content.ConsumableEvent
import base.ViewEffect
import country.Country
import country.CountrySource
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import phoneinput.PhoneNumberAnalytics
import phoneinput.PhoneNumberInput
import phonenumber.CountryCodeResult
import phonenumber.HideLoading
import phonenumber.PhoneNumberDependencies
import phonenumber.PhoneNumberEvent
import phonenumber.PhoneNumberState
import phonenumber.PhoneNumberValueResult
import phonenumber.ShowCountryPickerScreen
import phonenumber.ShowLoading
import phonenumber.ShowOtpScreen
import phonerepository.PhoneNumberRepository
import result.PhoneNumberResult
import tracking.Screen
import tracking.TrackingEvent

class PhoneNumberViewModel(
    val repository: PhoneNumberRepository,
    val countryProvider: s0_2,
    val dependencies: PhoneNumberDependencies
) : BaseViewModel<PhoneNumberState, PhoneNumberEvent>(PhoneNumberState()) {

    /**
     * debounce(2000) emits only after 2000 ms pass with no newer value, so a burst of typing
     * records PhoneNumberEntered once per pause rather than once per keystroke.
     */
    init {
        with(dependencies) {
            input
                .asSharedFlow()
                .debounce(2000)
                .onEach { tracker.track(TrackingEvent.PhoneNumberEntered, null) }
                .launchIn(viewModelScope)

            // This runs in init, so the screen is tracked once per ViewModel instance, not on each
            // ScreenShown event.
            tracker.trackScreen(Screen.PhoneNumber, null)
        }
    }

    override fun onEvent(event: PhoneNumberEvent) {
        with(dependencies) {
            when (event) {
                is PhoneNumberEvent.PhoneNumberChanged -> {
                    // tryEmit never suspends, and it returns false if input cannot take the value,
                    // so a value dropped there only affects tracking; the state update happens in
                    // the second pass.
                    input.tryEmit(PhoneNumberInput(event.phoneNumber))
                }

                PhoneNumberEvent.ScreenShown -> {
                    tracker.track(TrackingEvent.PhoneNumberShown, null)
                }

                PhoneNumberEvent.BackClicked -> {
                    tracker.track(TrackingEvent.PhoneNumberBack, null)
                }

                else -> Unit
            }
        }

        when (event) {
            PhoneNumberEvent.ScreenShown -> {
                // The as cast throws ClassCastException if countryProvider.a is not a
                // CountrySource.
                val countryType = (countryProvider.a as CountrySource).currentCountry()

                // Each branch reports its code to analytics before returning it. For example,
                // Country.NETHERLANDS yields "+31", and any country outside the three listed falls
                // to else and gets "+49".
                val countryCode = when (countryType) {
                    Country.FRANCE -> {
                        PhoneNumberAnalytics.trackCountryCode(code = "+33")
                        "+33"
                    }
                    Country.NETHERLANDS -> {
                        PhoneNumberAnalytics.trackCountryCode(code = "+31")
                        "+31"
                    }
                    Country.GERMANY -> {
                        PhoneNumberAnalytics.trackCountryCode(code = "+49")
                        "+49"
                    }
                    else -> {
                        PhoneNumberAnalytics.trackCountryCode(code = "+49")
                        "+49"
                    }
                }

                // This runs on every ScreenShown, so a code chosen earlier through
                // CountryCodeChanged is replaced by the country default when the screen is shown
                // again.
                updateState(CountryCodeResult(countryCode))
            }

            is PhoneNumberEvent.CountryCodeChanged -> {
                updateState(CountryCodeResult(event.countryCode))
            }

            is PhoneNumberEvent.PhoneNumberChanged -> {
                // Only the length after trimming outer whitespace counts, and digits are not
                // checked: " 1234 " trims to 4 characters and is invalid, while "12345" is valid.
                // The untrimmed text is what gets stored.
                val isValid = event.phoneNumber.trim().length >= 5

                updateState(PhoneNumberValueResult(event.phoneNumber, isValid))
            }

            PhoneNumberEvent.ContinueClicked -> {
                // State is read when the coroutine runs, so the request uses the code and number
                // current at that moment. If requestOtp throws, HideLoading is not reached and
                // isLoading stays true.
                viewModelScope.launch {
                    updateState(ShowLoading)
                    repository.requestOtp(currentState.countryCode, currentState.phoneNumber)
                    updateState(HideLoading)
                }
            }

            PhoneNumberEvent.CountryPickerClicked -> {
                sendEffect(ViewEffect.ShowCountryPicker)
            }

            PhoneNumberEvent.BackClicked -> {
                sendEffect(ViewEffect.Back)
            }
        }
    }

    /**
     * The when is used as an expression without else, so it must cover every PhoneNumberResult,
     * and a new result type needs a branch here.
     */
    fun updateState(result: PhoneNumberResult) = with(currentState) {
        state.value = when (result) {
            is PhoneNumberValueResult -> copy(phoneNumber = result.phoneNumber, isValid = result.isValid)
            is CountryCodeResult -> copy(countryCode = result.countryCode)
            ShowOtpScreen -> copy(showOtpScreen = ConsumableEvent(Unit))
            ShowCountryPickerScreen -> copy(showCountryPickerScreen = ConsumableEvent(Unit))
            ShowLoading -> copy(isLoading = true)
            HideLoading -> copy(isLoading = false)
        }
    }
}
