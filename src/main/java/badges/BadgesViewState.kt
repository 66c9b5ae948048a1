/*
 * Screen data for the badges list; every field starts null until loading fills some in.
 */
package badges

import app.compose.content.ConsumableEvent

internal data class BadgesViewState(
    val monthlyBadges: BadgesSection? = null,
    val failureMessage: ConsumableEvent<String>? = null,
    val emptyState: BadgesEmptyState? = null,
    val faqState : FaqState? = null
)
