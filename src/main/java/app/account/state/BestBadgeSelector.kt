/*
 * Picks a single featured badge for the account screen from the badge service's summary. It
 * returns Ineligible when badges are disabled or the summary cannot be loaded. Otherwise it maps
 * each summary entry into a BadgeState and chooses which one to feature based on completion and
 * progress.
 */
package app.account.state

import app.account.state.BadgesStateSource.BadgesState
import app.badge.BadgeState
import app.badge.CtaLabels
import app.badge.OfferStatus
import app.badges.BadgesService

class BestBadgeSelector(
    val badgesRepository: BadgesService
): BadgesStateSource {
    override suspend fun loadState(): BadgesState{
        // The feature check runs first, so the summary is only requested when badges are enabled.
        if (!badgesRepository.isBadgeEnabled()) {
            return BadgesState.Ineligible
        }
        // A failed summary result becomes null here and is treated the same as badges being
        // disabled.
        val summary = badgesRepository.getBadgeSummary().getOrNull()
        if (summary == null) {
            return BadgesState.Ineligible
        }
        val badgeStates = summary.map { badge ->
            BadgeState(
                slug = badge.slug,
                imageUrl = badge.imageUrl,
                title = badge.title,
                description = badge.description,
                descriptionShort = badge.descriptionShort,
                descriptionCompleted = badge.descriptionCompleted,
                progress = badge.progress,
                target = badge.target,
                progressText = badge.progressText,
                ctaLabels = CtaLabels(
                    badge.ctaLabels.inProgress,
                    badge.ctaLabels.completed,
                    badge.ctaLabels.expired,
                    badge.ctaLabels.redeemed,
                    badge.ctaLabels.close,
                ),
                voucherCode = badge.voucherCode,
                voucherState = OfferStatus.fromValue(badge.voucherState),
            )
        }
        // All badges completed: show the one with the highest progress,
        // otherwise the pending badge closest to completion.
        val fullyCompletedBadges = badgeStates.filter { it.isCompleted() }.count()
        // An empty summary also takes this branch, because 0 completed equals 0 total, and
        // maxByOrNull then yields Eligible with a null badge.
        if (fullyCompletedBadges == badgeStates.count()) {
            val fullyCompletedBadge = badgeStates.maxByOrNull { it.progress }
            return BadgesState.Eligible(fullyCompletedBadge)
        }
        // Pending badges are ranked by progress relative to target, not by raw progress. For
        // example, 3 of 4 (0.75) beats 5 of 10 (0.5).
        val pendingBadges = badgeStates.filter { !it.isCompleted() }
        return BadgesState.Eligible(
            featuredBadgeState = pendingBadges.maxByOrNull { it.progress.toFloat() / it.target },
        )
    }
}
