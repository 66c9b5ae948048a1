/*
 * Holds one country's name together with its dialing and country codes.
 */
package app.country.model

data class Country(
    val name: String,
    val dialingCode: String,
    val countryCode: String
)
