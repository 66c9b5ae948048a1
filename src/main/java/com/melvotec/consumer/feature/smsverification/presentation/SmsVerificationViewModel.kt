/*
 * Drives an SMS verification screen: UI events enter onEvent, which first sends analytics for some
 * of them and then either reduces state directly or launches a coroutine in viewModelScope that
 * calls the send or verify repository. Both coroutine paths read country code, phone number and
 * code from the current state, so the matching Changed events must be reduced first or the
 * coroutine throws. Repository results become actions fed back through reduce, which tracks
 * failures and replaces mutableState with a copy. One-off UI signals travel as ConsumableEvent
 * fields, while back navigation and the resend toggle go out as view effects.
 */
package com.melvotec.consumer.feature.smsverification.presentation

import actions.Action
import analytics.Event
import analytics.Screen
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.compose.content.ConsumableEvent
import base.ViewEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import phone.CountryCode
import phone.PhoneNumber
import phone.VerificationCode
import smsverification.SmsVerificationAction
import smsverification.SmsVerificationEvent
import smsverification.SmsVerificationState
import app.analytics.Tracker
import verification.SendCodeRepository
import verification.VerifyCodeRepository

internal class SmsVerificationViewModel(
    private val verifyCodeRepository: VerifyCodeRepository,
    private val sendCodeRepository: SendCodeRepository,
    private val tracker: Tracker
) : BaseViewModel<SmsVerificationState, SmsVerificationEvent>(
    initialState = SmsVerificationState()
) {

    init {
        // Runs once per instance, so the screen view is recorded at construction, not on each
        // recomposition.
        tracker.sink.trackScreen(screen = Screen.SmsVerification)
    }

    private suspend fun sendCode() {
        // Throws inside the launched coroutine before any repository call when the country code
        // was never set through PhoneNumberChanged.
        val countryCode = state.countryCode?.let(::CountryCode) ?: throw IllegalArgumentException("Country code can't be null")
        val number = state.phoneNumber?.let((::PhoneNumber)) ?: throw IllegalArgumentException("Phone number can't be null")
        when (val result = sendCodeRepository.send(countryCode = countryCode.value, phoneNumber = number.value)) {
            // Maps to the same action verifyCode uses for a rejected phone, so both paths show the
            // same invalid-number signal and are tracked as VerificationFailed.
            SendCodeRepository.Result.InvalidNumber -> reduce(SmsVerificationAction.InvalidPhoneNumber)
            // Treated as unreachable on this screen; it surfaces as an exception in the coroutine
            // rather than a state change.
            SendCodeRepository.Result.Invalid -> throw IllegalStateException("Invalid number should not reach this screen")
            SendCodeRepository.Result.Sent -> reduce(SmsVerificationAction.CodeSent)
        }
    }

    private suspend fun verifyCode() {
        // Loading is raised before the repository call; each of the four result branches below
        // sets isLoading back to false through its action.
        reduce(SmsVerificationAction.LoadingStarted)
        val countryCode = state.countryCode?.let(::CountryCode) ?: throw IllegalArgumentException("Country code can't be null")
        val number = state.phoneNumber?.let((::PhoneNumber)) ?: throw IllegalArgumentException("Phone number can't be null")
        val code = state.code?.let(::VerificationCode) ?: throw IllegalArgumentException("Verification code  can't be null")
        when (val result = verifyCodeRepository.verify(countryCode = countryCode.value, phoneNumber = number.value, code = code.value)) {
            VerifyCodeRepository.Result.Success -> {
                reduce(SmsVerificationAction.VerificationStarted)
                // Success first posts verificationStartedEvent, then waits one second before the
                // effect enables resending.
                delay(1_000)
                emitEffect(ViewEffect.ResendEnabled(isEnabled = true))
            }
            // A wrong code empties the entered code so the user can type again.
            VerifyCodeRepository.Result.WrongCode -> reduce(SmsVerificationAction.ClearCode)
            VerifyCodeRepository.Result.Expired -> reduce(SmsVerificationAction.CodeExpired)
            VerifyCodeRepository.Result.InvalidPhone -> reduce(SmsVerificationAction.InvalidPhoneNumber)
        }
    }

    /**
     * Two separate whens: the first only records analytics, the second changes state, so tracking
     * always happens before the event's state change.
     */
    override fun onEvent(event: SmsVerificationEvent) {
        when (event) {
            is SmsVerificationEvent.CodeChanged -> {
                // Checked on the raw value, before the trim applied when the code is stored.
                if (VerificationCode.isValid(event.value)) {
                    tracker.sink.track(event = Event.CodeComplete)
                }
            }
            SmsVerificationEvent.SendCode -> tracker.sink.track(event = Event.SendClicked)
            SmsVerificationEvent.VerifyCode -> tracker.sink.track(event = Event.VerifyClicked)
            else -> {
                // other events are not tracked
            }
        }
        when (event) {
            is SmsVerificationEvent.PhoneNumberChanged -> with (event) {
                reduce(
                    SmsVerificationAction.PhoneNumberUpdated(
                        countryCode = countryCode,
                        phoneNumber = phoneNumber
                    )
                )
            }
            is SmsVerificationEvent.CodeChanged ->
                reduce(
                    SmsVerificationAction.CodeUpdated(
                        value = event.value.trim()
                    )
                )
            // launch returns at once; each tap starts its own request, and nothing here cancels an
            // earlier one.
            SmsVerificationEvent.SendCode -> viewModelScope.launch {
                sendCode()
            }
            SmsVerificationEvent.VerifyCode -> viewModelScope.launch {
                verifyCode()
            }
            SmsVerificationEvent.Back -> emitEffect(ViewEffect.NavigateBack)
        }
    }

    /**
     * First maps selected actions to analytics, then builds the next state as a copy of the
     * current one.
     */
    fun reduce(action: Action) {

        // Track reduce actions
        when (action) {
            is SmsVerificationAction.VerificationStarted -> tracker.sink.track(event = Event.VerificationStarted)
            is SmsVerificationAction.CodeExpired,
            is SmsVerificationAction.ClearCode,
            is SmsVerificationAction.InvalidPhoneNumber -> {
                // The three failure outcomes (expired, wrong code, invalid phone) all collapse
                // into one VerificationFailed event.
                tracker.sink.track(event = Event.VerificationFailed)
            }
            else -> {
                // ignore other actions
            }
        }
        
        // Reduce state
        mutableState.value = with(state) {
            // Only SmsVerificationAction cases are handled; any other Action reaches the else and
            // throws.
            when (action) {
                is SmsVerificationAction.CodeUpdated -> copy(code = action.value)
                is SmsVerificationAction.PhoneNumberUpdated -> copy(
                    countryCode = action.countryCode,
                    phoneNumber = action.phoneNumber,
                )
                SmsVerificationAction.LoadingStarted -> copy(
                    isLoading = true
                )
                SmsVerificationAction.InvalidPhoneNumber -> copy(
                    isLoading = false,
                    invalidPhoneNumberEvent = ConsumableEvent(Unit)
                )
                SmsVerificationAction.VerificationStarted -> {
                   copy(
                       isLoading = false,
                       verificationStartedEvent = ConsumableEvent(Unit)
                   )
                }
                SmsVerificationAction.CodeExpired -> copy(
                    isLoading = false,
                    codeExpiredEvent = ConsumableEvent(Unit)
                )
                // Setting code to an empty string means a later VerifyCode wraps that empty string
                // rather than failing the null check.
                SmsVerificationAction.ClearCode -> copy(
                    code = "",
                    isLoading = false,
                    clearCodeEvent = ConsumableEvent(Unit)
                )
                // CodeSent leaves isLoading untouched, since sendCode never raises it.
                SmsVerificationAction.CodeSent -> copy(
                    codeSentEvent = ConsumableEvent(Unit)
                )
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
