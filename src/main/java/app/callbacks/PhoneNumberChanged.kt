/*
 * View event with the latest phone number text, trimmed by both senders shown.
 */
package app.callbacks

data class PhoneNumberChanged(
    val phoneNumber: String,
) : ViewEvent()
