/*
 * Suspending source that reports whether badges apply. Only the Eligible case carries a featured
 * badge state, which may itself be null.
 */
package app.account.state

import app.badge.BadgeState

interface BadgesStateSource {

    suspend fun loadState(): BadgesState

    sealed interface BadgesState {
        object Ineligible : BadgesState
        data class Eligible(
            val featuredBadgeState: BadgeState?,
        ) : BadgesState
    }

}
