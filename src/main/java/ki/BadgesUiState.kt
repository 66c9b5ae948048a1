/*
 * Outcome of loading badges: either the empty-screen texts or the badges section with its FAQ
 * texts.
 */
package ki

import badges.BadgesEmptyState
import badges.BadgesSection
import badges.FaqState

sealed interface BadgesUiState {
    data class Empty(val state: BadgesEmptyState) : BadgesUiState
    data class Success(val badgesSection: BadgesSection, val faqState: FaqState) : BadgesUiState
}
