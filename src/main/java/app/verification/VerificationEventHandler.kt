/*
 * Handles one UI event from the verification screen in two passes. First it sends the matching
 * analytics event through the view model's tracker. Then it forwards the event to the view model
 * as a result, a code resend, a code submission or a navigation. The OTP channel is read from the
 * current state before either pass and is built into the tracked component names. When it is
 * missing, the exception is logged and "sms" is used instead, so tracking still goes ahead.
 */
package app.verification

import app.analytics.Screen
import app.analytics.events.ClickTrackEvent
import app.analytics.events.SmsVerificationAddedTrackEvent
import app.crash.logException
import com.melvotec.consumer.commonsui.base.Route

/**
 * Handles UI events from the verification screen, triggers analytics events and processes
 * UI actions in the view model
 *
 * @param event the UI event on the verification screen
 * @param viewModel reference to the verification screen view model
 */
internal class VerificationEventHandler(private val viewModel: SmsVerificationViewModel, private val event: UiEvent) {

    suspend fun handle() {
        val otpChannel = viewModel.getCurrentState().otpChannel ?: run {
            logException(IllegalArgumentException("otpChannel shouldn't be null here"))
            "sms"
        }
        val tracker = viewModel.dependencies.tracker
        when (event) {
            is CodeEntered -> {
                // Only codes of at least five characters after trimming are tracked, so "12345 "
                // counts but "1234" does not, and every later CodeEntered of that length tracks
                // again.
                if (event.code.trim().length >= 5) tracker.track(SmsVerificationAddedTrackEvent)
            }
            VerifyButtonClicked -> {
                tracker.track(
                    ClickTrackEvent(
                        componentContent = "verify",
                        componentName = "${otpChannel}_verification",
                        eventOrigin = Screen.UserUpdatePhone.instance.route,
                        screenName = Screen.OtpVerification.instance.route
                    )
                )
            }
            ResendButtonClicked -> {
                tracker.track(
                    ClickTrackEvent(
                        componentContent = "resend_code",
                        componentName = "resend_${otpChannel}_verification",
                        eventOrigin = Screen.UserUpdatePhone.instance.route,
                        screenName = Screen.OtpVerification.instance.route
                    )
                )
            }
            // Confirm and cancel on the phone-number conflict share a component name and the value
            // "number_already_exist"; only componentContent tells them apart.
            PhoneNumberOverrideConfirmed -> {
                tracker.track(
                    ClickTrackEvent(
                        componentContent = "continue_and_update",
                        componentName = "${otpChannel}_verification_successful",
                        componentValue = "number_already_exist",
                        eventOrigin = Screen.UserUpdatePhone.instance.route,
                        screenName = Screen.OtpVerification.instance.route
                    )
                )
            }
            PhoneNumberOverrideCancelled -> {
                tracker.track(
                    ClickTrackEvent(
                        componentContent = "cancel",
                        componentName = "${otpChannel}_verification_successful",
                        componentValue = "number_already_exist",
                        eventOrigin = Screen.UserUpdatePhone.instance.route,
                        screenName = Screen.OtpVerification.instance.route
                    )
                )
            }
            else -> Unit
        }
        // This pass does the forwarding; events with no analytics above, such as
        // PhoneNumberSubmitted and BackButtonClicked, still reach the view model here.
        when (event) {
            is PhoneNumberSubmitted -> viewModel.processResult(
                PhoneNumberReceived(
                    countryDialingCode = event.countryDialingCode,
                    phoneNumber = event.phoneNumber,
                    otpChannel = event.otpChannel
                )
            )
            is CodeEntered -> viewModel.processResult(CodeChanged(code = event.code.trim()))
            ResendButtonClicked -> viewModel.sendVerificationCode()
            // Plain verification passes no updateProfile; confirming the number conflict below
            // submits again with updateProfile set to true.
            VerifyButtonClicked -> viewModel.submitVerificationCode(updateProfile = null)
            BackButtonClicked -> viewModel.navigate(Route.Back)
            // Cancelling the conflict only dismisses the warning through processResult; no code is
            // submitted again.
            PhoneNumberOverrideCancelled -> viewModel.processResult(PhoneNumberConflictWarningDismissed)
            PhoneNumberOverrideConfirmed -> viewModel.submitVerificationCode(updateProfile = true)
        }
    }
}
