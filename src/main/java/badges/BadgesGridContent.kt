/*
 * Fills a lazy grid from a BadgesViewState: first a section card spanning two columns, then one
 * tile per monthly badge, then FAQ text spanning two columns. A tile click passes the tapped badge
 * to onBadgeClick, and an FAQ click passes the FAQ state's url to onFaqClick.
 */
package badges

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import app.badge.BadgeState
import app.badge.BadgeVerticalTile

class BadgesGridContent(
    private val viewState: BadgesViewState,
    private val onBadgeClick: (BadgeState) -> Unit,
    private val onFaqClick: (String) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // Show monthly badges full width first if available
        viewState.monthlyBadges?.let { monthly ->
            scope.item(span = { GridItemSpan(2) }) {
                BadgesSectionCard(section = monthly)
            }
            // Show month badges
            scope.items(monthly.badgeStates) { badge ->
                BadgeVerticalTile(
                    badgeState = badge,
                    onBadgeClick = { onBadgeClick(it) }
                )
            }

            // Show FAQ text as last item
            viewState.faqState?.let { faqState ->
                scope.item(span = { GridItemSpan(2) }) {
                    // The FAQ item is nested inside the monthly block, so it is skipped whenever
                    // monthlyBadges is null, even if faqState is set.
                    faqText(
                        faqState = faqState,
                        onFaqClick = { onFaqClick(faqState.url) }
                    )
                }
            }
        }
    }
}
