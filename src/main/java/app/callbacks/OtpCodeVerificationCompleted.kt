/*
 * Argument-free view event raised when the OTP screen returns RESULT_OK.
 */
package app.callbacks

data object OtpCodeVerificationCompleted : ViewEvent()
