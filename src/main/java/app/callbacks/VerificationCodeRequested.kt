/*
 * Stores the requested OTP channel and switches the screen into loading.
 */
package app.callbacks

internal data class VerificationCodeRequested(val otpChannel: String) : UiResult()
