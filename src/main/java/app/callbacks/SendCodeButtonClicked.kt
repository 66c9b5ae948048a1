/*
 * A send-code click carrying the OTP channel used for tracking and verification.
 */
package app.callbacks

internal data class SendCodeButtonClicked(val channel: String) : ViewEvent()
