/*
 * Immutable screen state holding the privacy URL and consent categories, both empty by default.
 */
package app.consent

import app.consent2.ConsentCategory
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class PrivacySettingsManagementViewState(
    val privacyUrl: String = "",
    val categories: ImmutableList<ConsentCategory> = persistentListOf()
)
