/*
 * UI event with three required strings; as a plain class its instances compare by identity.
 */
package app.verification

internal class PhoneNumberSubmitted(
    val countryDialingCode: String,
    val phoneNumber: String,
    val otpChannel: String,
) : UiEvent()
