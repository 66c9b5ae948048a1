/*
 * Phone number kept as two strings, country code and number.
 */
package app.rewards

data class PhoneNumberData(
    val countryCode: String,
    val number: String
)
