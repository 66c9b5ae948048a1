/*
 * View event with the dialing code returned by the country picker.
 */
package app.callbacks

data class CountryCodeSelected(
    val countryDialingCode: String,
) : ViewEvent()
