/*
 * View effect with the same three strings as ViewState; as a data class it compares by value.
 */
package app.verification

import mvi.ViewEffect

internal data class PhoneNumberReceived(
    val countryDialingCode: String,
    val phoneNumber: String,
    val otpChannel: String,
) : ViewEffect()
