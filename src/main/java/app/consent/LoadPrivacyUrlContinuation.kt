/*
 * Refreshes the privacy settings state by reading the current view state, fetching the privacy URL
 * and the category list, and writing back one copy holding both.
 */
package app.consent

import app.consent2.ConsentCategory
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun loadPrivacyUrl(
    stateHolder: MutableStateFlow<PrivacySettingsViewState>,
    regionLabels: RegionLabels,
    currentCategories: () -> ImmutableList<ConsentCategory>
) {
    val previous = stateHolder.value
    val privacyUrl = regionLabels.getPrivacyUrl()
    val categories = currentCategories()
    stateHolder.value = previous.copy(
        privacyUrl = privacyUrl,
        categories = categories
    )
}
