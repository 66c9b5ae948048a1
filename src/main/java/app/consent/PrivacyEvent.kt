/*
 * Lists the actions the privacy screen reports; only a category toggle carries data, the updated
 * category.
 */
package app.consent

import app.consent2.ConsentCategory

sealed interface PrivacyEvent {
    data object OnAllowAllClicked : PrivacyEvent
    data object OnAllowSelectedClicked : PrivacyEvent
    data class OnCategoryToggled(val category: ConsentCategory) : PrivacyEvent
    data object OnBackClicked: PrivacyEvent
}
