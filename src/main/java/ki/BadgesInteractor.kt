/*
 * Builds the badges screen state from two service calls, using remote translations for every text
 * where present and local string resources otherwise. Translations are fetched first and any
 * failure there is tolerated; the badge summary is fetched second and its failure ends the load.
 * An empty summary gives the empty state; otherwise each summary item becomes a BadgeState, placed
 * in a section with a remaining-days text, plus FAQ texts.
 */
package ki

import app.badge.BadgeState
import app.badge.CtaLabels
import app.badge.OfferStatus
import app.badges.BadgesService
import app.format.StringResources
import badges.BadgesEmptyState
import badges.BadgesSection
import badges.FaqState
import java.time.Period

class BadgesInteractor(
    private val badgesRepository: BadgesService,
    private val timeProviderHolder: TimeProviderHolder,
    private val resources: StringResources,
) {
    /**
     * Keeps the receiver unless it is null or empty, so a blank string such as " " is kept; the
     * fallback argument is always evaluated, even when unused.
     */
    private fun String?.firstNonEmpty(fallback: String): String {
        return if (this.isNullOrEmpty()) fallback else this
    }

    suspend fun loadBadges(): Result<BadgesUiState> {
        // A failed translations call becomes null, so every text below falls back to resources
        // instead of failing the load.
        val translations = badgesRepository.getBadges().getOrNull()
        // getOrElse returns from loadBadges with the same failure, so no state is built without a
        // summary.
        val badgeSummary = badgesRepository.getBadgeSummary().getOrElse { return Result.failure(it) }

        val badgesUiState = if (badgeSummary.isEmpty()) {
            val header = translations?.emptyHeader.firstNonEmpty(fallback = resources.getText(R.string.empty_title))
            val description = translations?.emptyDescription.firstNonEmpty(
                fallback = resources.getText(R.string.empty_body),
            )
            val button = translations?.emptyButton.firstNonEmpty(fallback = resources.getText(R.string.empty_button))
            BadgesEmptyState(header, description, button).let { BadgesUiState.Empty(it) }
        } else {
            // Epoch milliseconds are turned into a date in the device's default zone, so today and
            // the month end depend on that zone.
            val today = java.time.Instant.ofEpochMilli(timeProviderHolder.timeProvider.now()).atZone(java.time.ZoneId.systemDefault()).toLocalDate()
            val endOfCurrentMonth = today.withDayOfMonth(today.lengthOfMonth())
            // Both dates are in the same month, so the period's day part is the whole gap; adding
            // 1 counts today too, e.g. June 28 to June 30 gives 2 + 1 = 3, and the last day of a
            // month gives 1.
            val remainingDays = Period.between(today, endOfCurrentMonth).days + 1
            val header = translations?.listHeader.firstNonEmpty(resources.getText(R.string.list_title))
            val description = translations?.listDescription.firstNonEmpty(resources.getText(R.string.list_body))
            // A non-empty translated remainingTime replaces the whole text, and the day count is
            // not put into it; only the resource fallback gets the count and a singular or plural
            // form.
            val remainingTimeText = translations?.remainingTime.firstNonEmpty(
                resources.replaceText(R.string.list_remaining_days_one, R.string.list_remaining_days_many, remainingDays.toString()),
            )
            // The lambda parameter shadows the summary list, so inside it badgeSummary is a single
            // item; list order is kept.
            val badges = badgeSummary.map { badgeSummary ->
                val ctaLabels = badgeSummary.ctaLabels
                val ctaLabelsUi = CtaLabels(
                    inProgress = ctaLabels.inProgress.firstNonEmpty(resources.getText(R.string.list_cta_progress)),
                    completed = ctaLabels.completed.firstNonEmpty(resources.getText(R.string.list_cta_completed)),
                    expired = ctaLabels.expired.firstNonEmpty(resources.getText(R.string.list_cta_expired)),
                    redeemed = ctaLabels.redeemed.firstNonEmpty(resources.getText(R.string.list_cta_redeemed)),
                    close = ctaLabels.close.firstNonEmpty(resources.getText(ui2.R.string.close)),
                )
                // Arguments are positional, so their order must match the BadgeState constructor.
                BadgeState(
                    badgeSummary.slug,
                    badgeSummary.imageUrl,
                    badgeSummary.title,
                    badgeSummary.description,
                    badgeSummary.descriptionShort,
                    badgeSummary.descriptionCompleted,
                    badgeSummary.progress,
                    badgeSummary.target,
                    badgeSummary.progressText,
                    ctaLabelsUi,
                    badgeSummary.voucherCode,
                    OfferStatus.fromValue(badgeSummary.voucherState),
                )
            }
            // The mapped list is copied into an ArrayList for the section; FAQ texts exist only in
            // the success state.
            BadgesSection(header, description, remainingTimeText, ArrayList(badges)).let { badgesSection ->
                val faqHeader = translations?.faq.firstNonEmpty(resources.getText(R.string.list_info))
                val faqClickablePart = translations?.faqClickablePart.firstNonEmpty(resources.getText(R.string.list_info_cta))
                val faqLink = translations?.faqLink.firstNonEmpty(resources.getText(R.string.list_info_link))
                val faqState = FaqState(faqHeader, faqClickablePart, faqLink)
                BadgesUiState.Success(badgesSection, faqState)
            }
        }

        return Result.success(badgesUiState)
    }
}
