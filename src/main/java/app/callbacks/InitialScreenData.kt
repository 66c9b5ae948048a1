/*
 * UI result with the headline, country and phone number shown first.
 */
package app.callbacks

import app.country.model.Country

data class InitialScreenData(
    val headline: String,
    val country: Country,
    val phoneNumber: String,
) : UiResult()
