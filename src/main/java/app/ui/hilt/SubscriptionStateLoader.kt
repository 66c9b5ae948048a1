/*
 * Builds the manage-membership screen model from the subscription returned by the repository,
 * filling any label the server content leaves out from local string resources. fetchManageState
 * maps a successful Result into ZenteRioContent, and Result.map passes a failure through
 * unchanged. fetchBannerMessage reads only the content's faqUrl from the same kind of call. Both
 * methods call setAutoRenew(false) on the repository, so each invocation repeats that call.
 */
package app.ui.hilt

import app.R
import app.format.StringResources
import app.subscription.SubscriptionRepository

class SubscriptionStateLoader(
    private val subscriptionsRepository: SubscriptionRepository,
    private val stringProvider: StringResources
) {

    /**
     * Each label takes the server content string first and falls back to a string resource. The
     * two snackbar fallbacks put renewalDate or expiresAt into the date placeholder, with empty
     * text when that date is null.
     */
    suspend fun fetchManageState(): Result<ZenteRioContent> {
        val result = subscriptionsRepository.setAutoRenew(false)

        // The lambda runs only on success. renewalInfo falls back to the raw renewalDate when
        // content is null or has no renewalInfo, so both fields can hold the same value.
        return result.map { subscription ->
            val content = subscription.content

            // Banner creation
            val banner = subscription.banner
            // Title and subtitle are copied into local vals so that the null checks below
            // smart-cast them to the non-null String that BannerContent requires.
            val title = banner?.title
            val subtitle = banner?.subtitle
            // A banner is built only when the banner, its title and its subtitle are all non-null.
            // For example, a banner with a title but no subtitle leaves the model's banner null;
            // type may still be null.
            val contentBanner = if (banner != null && title != null && subtitle != null) {
                BannerContent(
                    type = banner.type,
                    title = title,
                    subtitle = subtitle
                )
            } else null

            // Manage labels
            val labels = ManageLabels(
                screenTitle = content?.manageMembershipTitle
                    ?: stringProvider.getText(R.string.subscription_manage_title),
                membershipPlanLabel = content?.membershipPlanLabel
                    ?: stringProvider.getText(R.string.subscription_manage_membership_plan),
                memberSinceLabel = content?.memberSinceLabel
                    ?: stringProvider.getText(R.string.subscription_manage_member_since),
                renewalDateLabel = content?.renewalDateLabel
                    ?: stringProvider.getText(R.string.subscription_manage_renewal_date),
                expirationDateLabel = content?.expirationDateLabel
                    ?: stringProvider.getText(R.string.subscription_manage_expiration_date),
                totalSavingsLabel = content?.membershipCardSavedLabel
                    ?: stringProvider.getText(R.string.subscription_manage_card_saved),
                faqLabel = content?.faqLabel
                    ?: stringProvider.getText(R.string.subscription_manage_faq),
                cancelMembershipLabel = content?.cancelMembershipLabel
                    ?: stringProvider.getText(R.string.subscription_manage_cancel_membership),
                snackbarRenewalMessage = content?.snackbarMembershipRenewed
                    ?: stringProvider.replaceText(
                        R.string.subscription_snackbar_membership_renewed,
                        R.string.subscription_date_placeholder,
                        subscription.renewalDate.orEmpty()
                    ),
                snackbarCancellationMessage = content?.snackbarCancellationConfirmed
                    ?: stringProvider.replaceText(
                        R.string.subscription_snackbar_cancellation_confirmed,
                        R.string.subscription_date_placeholder,
                        subscription.expiresAt.orEmpty()
                    )
            )

            // Final model
            ZenteRioContent(
                status = subscription.status,
                planName = subscription.planName,
                memberSince = subscription.memberSince,
                renewalDate = subscription.renewalDate,
                renewalInfo = content?.renewalInfo ?: subscription.renewalDate,
                expiresAt = subscription.expiresAt,
                canceledAt = subscription.canceledAt,
                totalSavings = subscription.totalSavings,
                benefits = subscription.benefits,
                banner = contentBanner,
                labels = labels
            )
        }
    }

    /**
     * Returns the content's faqUrl, or null when the call fails, content is missing or the content
     * has no URL.
     */
    suspend fun fetchBannerMessage(): String? {
        val result = subscriptionsRepository.setAutoRenew(false)
        return result.getOrNull()?.content?.faqUrl
    }
}
