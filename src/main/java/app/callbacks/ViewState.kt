/*
 * Immutable screen state whose defaults give an empty first render: no text and no country, SMS
 * enabled, buttons off, no error, not loading.
 */
package app.callbacks

import app.compose.content.ConsumableEvent
import app.country.model.Country

data class ViewState(
    val headline: String = "",
    val country: Country? = null,
    val smsOptionEnabled: Boolean = true,
    val phoneNumber: String = "",
    val otpChannel: String = "none",
    val isButtonsEnabled: Boolean = false,
    val showError: ConsumableEvent<String?>? = null,
    val isLoading: Boolean = false
)
