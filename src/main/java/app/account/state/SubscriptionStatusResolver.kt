/*
 * Turns repository subscription details into a subscription card plus a status for the account
 * screen. A feature flag chooses between two flows. The newer flow prefers server-provided content
 * labels and falls back to string resources. The legacy flow uses only resources and formats an
 * end date itself. In both flows, Active, Expired and Unknown statuses produce an unsubscribed
 * card, Canceled produces no card, and Pending produces a subscribed or cancelled card depending
 * on whether a cancellation timestamp is present. A failed repository call yields null.
 */
package app.account.state

import app.analytics2.FlagProvider
import app.format.StringResources
import app.subscription.SubscriptionDetailsExtended
import app.subscription.SubscriptionRepository
import app.subscription.SubscriptionStatus2
import app.ui.extensions.formatCurrency
import featureflags.BooleanFeatureFlag
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import subscription.ui.CardSize
import subscription.ui.SubscriptionCardState

class SubscriptionStatusResolver(
    private val subscriptionsRepository: SubscriptionRepository,
    private val resources: StringResources,
    private val featureFlagRepository: FlagProvider,
) : SubscriptionStatusSource {

    /**
     * Renders dates as two-digit day, two-digit month and four-digit year separated by spaces, in
     * the default locale. It is used only for the legacy cancelled card's end date.
     */
    private val dateFormat = SimpleDateFormat("dd MM yyyy", Locale.getDefault())

    /**
     * Treats both null and the empty string as missing. For example, a primary of "" returns the
     * fallback, while "Manage" is returned as is.
     */
    private fun firstNonEmpty(primary: String?, fallback: String): String {
        return primary?.takeIf { it.isNotEmpty() } ?: fallback
    }

    override suspend fun getSubscriptionStatus(): SubscriptionCardWithStatus? {
        // The flag is read on every call, so each request goes through whichever flow the flag
        // currently selects.
        val isPrimeCancellationEnabled = featureFlagRepository.getBoolean(BooleanFeatureFlag.NEW_PRIME_CANCELLATION_FLOW)
        return if (isPrimeCancellationEnabled) {
            resolveStatus()
        } else {
            resolveLegacyStatus()
        }
    }

    private suspend fun resolveStatus(): SubscriptionCardWithStatus? {
        // Details come from setAutoRenew(false). A failed result becomes null, which ends the flow
        // with no card.
        val subscriptionDetails = subscriptionsRepository.setAutoRenew(false)
            .getOrNull() ?: return null
        val totalSavings = subscriptionDetails.totalSavings
        val content = subscriptionDetails.content

        return when (val status = subscriptionDetails.status) {
            SubscriptionStatus2.ActiveStatus,
            SubscriptionStatus2.ExpiredStatus,
            SubscriptionStatus2.UnknownStatus -> buildUnsubscribedFromInfo(subscriptionDetails)

            SubscriptionStatus2.CanceledStatus -> null
            SubscriptionStatus2.PendingStatus -> {
                // Server content labels win when non-empty. Otherwise the resource text is used,
                // and the same rule applies to every label in this flow.
                val ctaText = firstNonEmpty(content?.membershipCardManageButtonLabel, resources.getText(R.string.ga_manage_subscription))
                // With no savings data, a zero amount is formatted with an empty currency, so this
                // flow always shows an amount, unlike the legacy flow.
                val saveText = totalSavings?.let {
                    it.amount.formatCurrency(it.currency.orEmpty(), false)
                } ?: BigDecimal.ZERO.formatCurrency("", false)
                val savingsLabel = firstNonEmpty(content?.manageMembershipSavings, resources.getText(R.string.prime_subscription_summary_savings_label))
                // No canceledAt means the subscription will renew, so the card shows the renewal
                // date. Otherwise the next branch shows expiresAt with an ends-on label and
                // reports CANCELLED.
                if (subscriptionDetails.canceledAt == null) {
                    SubscriptionCardWithStatus(
                        subscriptionCardState = SubscriptionCardState(
                            text = "",
                            type = CardSize.BIG,
                            buttonLabel = ctaText,
                            isSubscribed = true,
                            savingAmount = saveText,
                            dateValue = subscriptionDetails.renewalDate,
                            dateLabel = firstNonEmpty(content?.membershipCardRenewsOnLabel, resources.getText(R.string.subscription_details_renew_date)),
                            savingLabel = savingsLabel,
                        ),
                        subscriptionStatus = SubscriptionStatus.SUBSCRIBED
                    )
                } else {
                    SubscriptionCardWithStatus(
                        subscriptionCardState = SubscriptionCardState(
                            text = "",
                            type = CardSize.BIG,
                            buttonLabel = ctaText,
                            isSubscribed = true,
                            savingAmount = saveText,
                            dateValue = subscriptionDetails.expiresAt,
                            dateLabel = firstNonEmpty(content?.membershipCardEndsOnLabel, resources.getText(R.string.subscription_details_end_date)),
                            savingLabel = savingsLabel,
                        ),
                        subscriptionStatus = SubscriptionStatus.CANCELLED
                    )
                }
            }
        }
    }

    private suspend fun resolveLegacyStatus(): SubscriptionCardWithStatus? {
        // The legacy flow gets details from syncSubscription(false) and maps statuses the same way
        // as the newer flow.
        val subscriptionDetails = subscriptionsRepository.syncSubscription(false)
            .getOrNull() ?: return null
        return when (subscriptionDetails.status) {
            SubscriptionStatus2.ActiveStatus,
            SubscriptionStatus2.ExpiredStatus,
            SubscriptionStatus2.UnknownStatus -> {
                buildUnsubscribedStatus()
            }

            SubscriptionStatus2.CanceledStatus -> null
            SubscriptionStatus2.PendingStatus -> {
                // Only a positive saving is shown. A zero or negative amount, or a missing saving,
                // leaves the amount empty.
                val saveText = subscriptionDetails.totalSaving?.let {
                    if (it.amount > BigDecimal.ZERO) {
                        it.amount.formatCurrency(it.currency.orEmpty(), false)
                    } else ""
                } ?: ""
                // The legacy flow keys off cancellationDate rather than canceledAt.
                if (subscriptionDetails.cancellationDate == null) {
                    val ctaText = resources.getText(R.string.ga_manage_subscription)
                    SubscriptionCardWithStatus(
                        subscriptionCardState = SubscriptionCardState(
                            text = "",
                            type = CardSize.BIG,
                            buttonLabel = ctaText,
                            isSubscribed = true,
                            savingAmount = saveText,
                        ),
                        subscriptionStatus = SubscriptionStatus.SUBSCRIBED
                    )
                } else {
                    // The legacy cancelled card has no button label and carries a formatted end
                    // date instead of a date label and value.
                    SubscriptionCardWithStatus(
                        subscriptionCardState = SubscriptionCardState(
                            text = "",
                            type = CardSize.BIG,
                            buttonLabel = "",
                            isSubscribed = true,
                            savingAmount = saveText,
                            endDate = subscriptionDetails.expireDate?.let {
                                // A missing expireDate leaves endDate null rather than formatting
                                // anything.
                                dateFormat.format(it)
                            },
                        ),
                        subscriptionStatus = SubscriptionStatus.CANCELLED
                    )
                }
            }
        }
    }

    /**
     * Builds the unsubscribed card for the newer flow, using content labels with resource
     * fallbacks and no savings amount.
     */
    private suspend fun buildUnsubscribedFromInfo(subscriptionDetails: SubscriptionDetailsExtended): SubscriptionCardWithStatus {
        val content = subscriptionDetails.content
        val descriptionText = firstNonEmpty(content?.membershipCardUnsubscribedDescription, resources.getText(R.string.ga_subscription_tier_unsubscribed_description))
        // When fetchSubscriptions returns true, the CTA offers a free trial. Otherwise it offers
        // joining now.
        val cta = if (subscriptionsRepository.fetchSubscriptions()) {
            firstNonEmpty(content?.freeTrialLabel, resources.getText(R.string.prime_free_trial_cta))
        } else {
            firstNonEmpty(content?.joinNowLabel, resources.getText(R.string.ga_subscription_tier_unsubscribed_join_now))
        }
        return SubscriptionCardWithStatus(
            subscriptionCardState = SubscriptionCardState(
                text = descriptionText,
                type = CardSize.BIG,
                buttonLabel = cta,
                isSubscribed = false,
                savingAmount = "",
            ),
            subscriptionStatus = SubscriptionStatus.UNSUBSCRIBED
        )
    }

    private suspend fun buildUnsubscribedStatus(): SubscriptionCardWithStatus {
        // fetchSubscriptions is queried here for the description and separately below for the CTA,
        // so the two texts come from two distinct calls.
        val descriptionText =
            if (subscriptionsRepository.fetchSubscriptions()) resources.getText(R.string.ga_subscription_tier_trial_unsubscribed_description) else resources.getText(
                R.string.ga_subscription_tier_unsubscribed_description
            )
        val cta = if (subscriptionsRepository.fetchSubscriptions()) {
            resources.getText(R.string.prime_free_trial_cta)
        } else {
            resources.getText(R.string.ga_subscription_tier_unsubscribed_join_now)
        }
        return SubscriptionCardWithStatus(
            subscriptionCardState = SubscriptionCardState(
                text = descriptionText,
                type = CardSize.BIG,
                buttonLabel = cta,
                isSubscribed = false,
                savingAmount = "",
            ),
            subscriptionStatus = SubscriptionStatus.UNSUBSCRIBED
        )
    }
}
