/*
 * Drives the OTP screen for confirming a phone number: it requests codes, submits the entered code
 * to update the profile's phone number, tracks an analytics event for each outcome and sends
 * navigation routes. Every outcome goes through processResult, which first tracks it and then
 * folds it into the shared state flow. sendVerificationCode and submitVerificationCode both read
 * the dialing code and phone number from that state, so a PhoneNumberReceived effect must be
 * processed before either one runs. After a validated code, the chosen route goes out through a
 * rendezvous channel.
 */
package app.verification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.R
import app.analytics.RouteResolver
import app.analytics.Screen
import app.analytics.events.InAppMessageShownTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.analytics.events.SectionViewedTrackEvent
import app.analytics.events.SmsVerificationConfirmedTrackEvent
import app.compose.content.ConsumableEvent
import app.crash.logException
import app.format.StringResources
import mvi.ViewEffect
import com.melvotec.consumer.repository.userprofile.pub.UserProfileRepository
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.repository.userprofile.pub.BadRequestException
import com.melvotec.consumer.repository.userprofile.pub.PhoneNumberConflictException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import verification.VerificationCheckResult
import verification.toErrorKey
import verification.toErrorStringRes
import verification.VerificationStarter

/**
 * The savedStateHandle is read in this class only for the origin screen key, and only when
 * flowType is first used.
 */
class SmsVerificationViewModel internal constructor(
    private val verificationRepository: VerificationStarter,
    internal val dependencies: VerificationTracker,
    private val userProfileRepository: UserProfileRepository,
    private val errorMessageMapper: StringResources,
    internal val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * In this class only processResult writes this flow, through update. viewState exposes the
     * same flow as read-only.
     */
    internal val state = MutableStateFlow(ViewState())
    internal val viewState: StateFlow<ViewState> = state

    /**
     * Rendezvous channel: send suspends until a collector takes the route. receiveAsFlow gives
     * each route to exactly one collector, so collectors that start later never see earlier
     * routes.
     */
    val routeChannel = Channel<Route>()
    val routeFlow = routeChannel.receiveAsFlow()

    /**
     * Lazy, so the origin screen is read on first use, after a successful submit.
     */
    private val flowType by lazy {
        requireNotNull(savedStateHandle.get<String>("KEY_ORIGIN_SCREEN")?.let(RouteResolver::findScreen)) { "Origin screen can't be null" }
    }


    /**
     * Runs once per ViewModel instance, so a configuration change that keeps the ViewModel does
     * not track the screen view again.
     */
    init {
        dependencies.tracker.track(
            ScreenViewedTrackEvent(
                eventOrigin = Screen.UserUpdatePhone.instance.route,
                screenName = Screen.OtpVerification.instance.route
            )
        )
    }

    /**
     * Returns the latest snapshot. The callers below call it again for each field rather than
     * keeping one copy.
     */
    internal fun getCurrentState() = requireNotNull(state.value) { "View state can't be null" }

    /**
     * Requests a new code over the stored otpChannel. It throws IllegalArgumentException if
     * PhoneNumberReceived has not yet set the dialing code, the phone number or the channel.
     */
    internal suspend fun sendVerificationCode() {
        val countryDialingCode =
            requireNotNull(getCurrentState().countryDialingCode) { "Country code can't be null" }
        val phoneNumber =
            requireNotNull(getCurrentState().phoneNumber) { "Phone number can't be null" }

        val otpChannel = requireNotNull(getCurrentState().otpChannel) { "OTP channel can't be null" }

        when (val result = verificationRepository.startVerification(
            countryCode = countryDialingCode,
            phoneNumber = phoneNumber,
            otpMethod = otpChannel
        )) {
            // Success puts a fresh resetCounter event into the state, and the tracking step skips
            // this effect.
            VerificationCheckResult.Success -> processResult(VerificationCodeRequested)

            is VerificationCheckResult.ErrorWithCode -> {
                // Adds the error code in brackets when there is one. For example, the text "Try
                // again" with code "123" gives "Try again [123]", and a null or empty code leaves
                // the text unchanged.
                val errorMessage = buildString {
                    append(errorMessageMapper.getText(toErrorStringRes(result)))
                    if (!result.twilioErrorCode.isNullOrEmpty()) {
                        append(" [${result.twilioErrorCode}]")
                    }
                }

                // A failed resend reuses ResendCodeFailed, so the message goes to showError and
                // toErrorKey(result) becomes the tracked componentValue.
                processResult(
                    ResendCodeFailed(
                        message = errorMessage,
                        trackingValue = toErrorKey(result)
                    )
                )
            }
        }
    }

    /**
     * Loading is set first, so isLoading stays true while updatePhoneNumber runs, and each outcome
     * below sets it back to false. updateProfile is passed through unchanged.
     */
    internal suspend fun submitVerificationCode(updateProfile: Boolean?) {
        processResult(Loading)
        val countryDialingCode =
            requireNotNull(getCurrentState().countryDialingCode) { "Country code can't be null" }
        val phoneNumber =
            requireNotNull(getCurrentState().phoneNumber) { "Phone number can't be null" }
        val verificationCode =
            requireNotNull(getCurrentState().verificationCode) { "Verification code can't be null" }

        val result = userProfileRepository.updatePhoneNumber(
            countryDialingCode,
            phoneNumber,
            verificationCode,
            updateProfile
        )
        // A conflict shows the warning, a bad request counts as a wrong code and clears the
        // entered code, and any other exception shows the general error with the tracking value
        // general_error.
        if (result.isFailure) {
            result.exceptionOrNull().let {
                when (it) {
                    is PhoneNumberConflictException -> processResult(PhoneNumberConflict)
                    is BadRequestException -> processResult(CodeValidationFailed)
                    else -> processResult(
                        ResendCodeFailed(
                            message = errorMessageMapper.getText(R.string.general_error_subtitle),
                            trackingValue = "general_error"
                        )
                    )
                }
            }

            // Returning here keeps a failure away from the success state and from navigation.
            return
        }

        // This cannot throw after the isFailure check, and its value is not used.
        result.getOrThrow()
        processResult(CodeValidated)
        // Suspends for 1000 ms between setting the success state and sending the route. If the
        // calling coroutine is cancelled during this wait, navigation does not happen.
        delay(1000)
        // This is the first use of flowType. If the origin key is missing or cannot be resolved,
        // requireNotNull throws here, after the phone number has already been updated.
        if (flowType == Screen.AccountDetails.instance) {
            navigate(Route.AccountDetails(null))
        } else {
            navigate(Route.HomeWithTab())
        }
    }

    /**
     * Only CodeValidated, PhoneNumberConflict, CodeValidationFailed and ResendCodeFailed are
     * tracked. Every other effect goes straight to the state update.
     */
    internal fun processResult(event: ViewEffect) {
        // A missing channel is logged and replaced with "sms", so component names keep their
        // shape, for example "sms_verification_failed".
        var otpChannel = getCurrentState().otpChannel ?: run {
            logException(IllegalArgumentException("otpChannel shouldn't be null here"))
            "sms"
        }

        with(dependencies) {
            when (event) {
                is CodeValidated -> {
                    tracker.track(SmsVerificationConfirmedTrackEvent)
                    tracker.track(
                        SectionViewedTrackEvent(
                            componentName = "${otpChannel}_verification_successful",
                            componentValue = "phone_number_set",
                            eventOrigin = Screen.UserUpdatePhone.instance.route,
                            screenName = Screen.OtpVerification.instance.route
                        )
                    )
                }

                is PhoneNumberConflict -> {
                    tracker.track(
                        InAppMessageShownTrackEvent(
                            componentName = "${otpChannel}_verification_successful",
                            componentValue = null,
                            componentVariant = "number_already_exist",
                            eventOrigin = Screen.UserUpdatePhone.instance.route,
                            screenName = Screen.OtpVerification.instance.route
                        )
                    )
                }

                is CodeValidationFailed -> {
                    tracker.track(
                        SectionViewedTrackEvent(
                            componentName = "${otpChannel}_verification_failed",
                            componentValue = "incorrect_code",
                            eventOrigin = Screen.UserUpdatePhone.instance.route,
                            screenName = Screen.OtpVerification.instance.route
                        )
                    )
                }

                is ResendCodeFailed -> {
                    tracker.track(
                        SectionViewedTrackEvent(
                            componentName = "${otpChannel}_verification_failed",
                            componentValue = event.trackingValue,
                            eventOrigin = Screen.UserUpdatePhone.instance.route,
                            screenName = Screen.OtpVerification.instance.route
                        )
                    )
                }

                else -> Unit
            }
        }

        // Any result without a branch here throws NoWhenBranchMatchedException, so each new
        // ViewEffect needs a case. CodeValidationFailed also clears the entered code.
        state.update { previousState ->
            when (event) {
                is CodeValidated -> previousState.copy(
                    showPhoneNumberConflictWarning = ConsumableEvent(false),
                    showSuccessMessage = ConsumableEvent(Unit),
                    isLoading = false
                )

                is CodeValidationFailed -> previousState.copy(
                    verificationCode = "",
                    showCodeValidationFailure = ConsumableEvent(Unit),
                    showPhoneNumberConflictWarning = ConsumableEvent(false),
                    isLoading = false
                )

                is VerificationCodeRequested -> previousState.copy(
                    resetCounter = ConsumableEvent(Unit),
                )

                is CodeChanged -> previousState.copy(
                    verificationCode = event.code
                )

                is Loading -> previousState.copy(
                    isLoading = true
                )

                is PhoneNumberConflict -> previousState.copy(
                    showPhoneNumberConflictWarning = ConsumableEvent(true),
                    isLoading = false
                )

                is PhoneNumberConflictWarningDismissed -> previousState.copy(
                    showPhoneNumberConflictWarning = ConsumableEvent(false),
                    isLoading = false
                )

                is PhoneNumberReceived -> previousState.copy(
                    countryDialingCode = event.countryDialingCode,
                    phoneNumber = event.phoneNumber,
                    otpChannel = event.otpChannel
                )

                is ResendCodeFailed -> previousState.copy(
                    showError = ConsumableEvent(event.message),
                    isLoading = false
                )

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * The send runs in viewModelScope so callers do not suspend on the rendezvous channel. A send
     * still waiting when the ViewModel is cleared is cancelled.
     */
    internal fun navigate(route: Route) {
        viewModelScope.launch {
            routeChannel.send(route)
        }
    }
}
