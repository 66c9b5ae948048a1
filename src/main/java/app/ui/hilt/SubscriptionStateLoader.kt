package app.ui.hilt

import app.format.StringResources
import app.subscription.SubscriptionRepository

/**
 * Turns the repository's subscription into screen models, filling absent server texts from string
 * resources.
 */
class SubscriptionStateLoader(
    private val subscriptionsRepository: SubscriptionRepository,
    private val stringProvider: StringResources
) {

    suspend fun fetchManageState(): Result<ZenteRioContent> {
        val result = subscriptionsRepository.setAutoRenew(false)

        // map transforms only a success value, so a repository failure is returned unchanged. Each
        // label prefers the server text and otherwise uses a resource string. If content is null,
        // every label falls back. Snackbar fallbacks insert an empty date when the date is null.
        return result.map { subscription ->
            val content = subscription.content

            // Banner creation
            val banner = subscription.banner
            // Read into locals so the null checks below smart-cast them to non-null String.
            val title = banner?.title
            val subtitle = banner?.subtitle
            // A banner is kept only with both title and subtitle present; a null type still yields
            // a banner.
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
                    ?: stringProvider.getText(2131953702),
                membershipPlanLabel = content?.membershipPlanLabel
                    ?: stringProvider.getText(2131953699),
                memberSinceLabel = content?.memberSinceLabel
                    ?: stringProvider.getText(2131953698),
                renewalDateLabel = content?.renewalDateLabel
                    ?: stringProvider.getText(2131953700),
                expirationDateLabel = content?.expirationDateLabel
                    ?: stringProvider.getText(2131953696),
                totalSavingsLabel = content?.membershipCardSavedLabel
                    ?: stringProvider.getText(2131953695),
                faqLabel = content?.faqLabel
                    ?: stringProvider.getText(2131953697),
                cancelMembershipLabel = content?.cancelMembershipLabel
                    ?: stringProvider.getText(2131953694),
                snackbarRenewalMessage = content?.snackbarMembershipRenewed
                    ?: stringProvider.replaceText(
                        2131953754,
                        2131953653,
                        subscription.renewalDate.orEmpty()
                    ),
                snackbarCancellationMessage = content?.snackbarCancellationConfirmed
                    ?: stringProvider.replaceText(
                        2131953753,
                        2131953653,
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
     * Returns null on repository failure, missing content or missing faqUrl; the failure cause is
     * discarded.
     */
    suspend fun fetchBannerMessage(): String? {
        val result = subscriptionsRepository.setAutoRenew(false)
        return result.getOrNull()?.content?.faqUrl
    }
}
