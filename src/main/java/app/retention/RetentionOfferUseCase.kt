/*
 * Turns the subscription repository's campaign result into screen-ready offer content. A failed
 * fetch passes its error through unchanged, and an ineligible campaign yields output with no
 * content. For an eligible campaign, each missing text is filled from string resources. The
 * free-days count and end date are then substituted into the description and days label.
 */
package app.retention

import app.format.StringResources
import app.subscription.SubscriptionRepository

class RetentionOfferUseCase(
    private val subscriptionsRepository: SubscriptionRepository,
    private val resources: StringResources,
) {

    /**
     * Suspends for the repository fetch. The returned Result is a failure only when that fetch
     * fails.
     */
    suspend fun loadRetentionOffer(): Result<RetentionOfferOutput> =
        subscriptionsRepository.fetchCampaigns().fold(
            onSuccess = { offer ->
                if (!offer.eligible) {
                    Result.success(RetentionOfferOutput(isEligible = false, content = null))
                } else {
                    // Raw content may be null even when the campaign is eligible. In that case
                    // every text below falls back to its string resource.
                    val raw = offer.content
                    val title = raw?.title
                        ?: resources.getText(R.string.cancel_reinforcement_offer_title)
                    val subtitle = raw?.subtitle
                        ?: resources.getText(R.string.cancel_reinforcement_offer_subtitle)
                    val rawDescription = raw?.offerDescription
                        ?: resources.getText(R.string.cancel_reinforcement_offer_description)
                    val rawDaysLabel = raw?.daysLabel
                        ?: resources.getText(R.string.cancel_reinforcement_offer_days_label)
                    val rawDisclaimer = raw?.disclaimer
                        ?: resources.getText(R.string.cancel_reinforcement_offer_disclaimer)
                    val acceptCta = raw?.acceptCta
                        ?: resources.getText(R.string.cancel_reinforcement_offer_accept)
                    val declineCta = raw?.declineCta
                        ?: resources.getText(R.string.cancel_reinforcement_offer_decline)

                    // Placeholder tokens come from localized string resources.
                    val placeholderDays = resources.getText(R.string.subscription_cancel_offer_free_days_placeholder)
                    val placeholderEndDate = resources.getText(R.string.subscription_date_placeholder)
                    // Every occurrence of each token is replaced. For example, with freeDays 14
                    // and a null endDate, the days token becomes "14" and the date token is
                    // removed.
                    val description = rawDescription
                        .replace(placeholderDays, offer.freeDays.toString())
                        .replace(placeholderEndDate, offer.endDate.orEmpty())
                    // The days label only receives the free-days count. A date token in it would
                    // be left as is.
                    val daysLabel = rawDaysLabel
                        .replace(placeholderDays, offer.freeDays.toString())
                    val disclaimer = rawDisclaimer

                    // A missing endDate or price becomes an empty string, so no content field is
                    // null.
                    Result.success(
                        RetentionOfferOutput(
                            isEligible = true,
                            content = RetentionOfferScreenContent(
                                freeDays = offer.freeDays,
                                endDate = offer.endDate.orEmpty(),
                                originalPrice = offer.originalPrice.orEmpty(),
                                offerPrice = offer.offerPrice.orEmpty(),
                                title = title,
                                subtitle = subtitle,
                                description = description,
                                daysLabel = daysLabel,
                                disclaimer = disclaimer,
                                acceptCta = acceptCta,
                                declineCta = declineCta,
                            ),
                        ),
                    )
                }
            },
            onFailure = { error -> Result.failure(error) },
        )
}
