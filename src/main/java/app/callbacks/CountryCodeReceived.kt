/*
 * UI result with a chosen country and whether SMS is enabled.
 */
package app.callbacks

import app.country.model.Country

data class CountryCodeReceived(
    val country: Country,
    val smsOptionEnabled: Boolean,
) : UiResult()
