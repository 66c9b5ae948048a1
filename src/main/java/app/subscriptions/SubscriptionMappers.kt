/*
 * Converts subscription DTOs from the consumer library into the app's wrapper and result types.
 * Each function builds a new result from its DTO and fills in defaults where the DTO leaves a
 * value out. Missing flags become false, missing counts become 0 and missing lists become empty.
 * Each nested price becomes a SubscriptionPriceWrapper of cent amount and currency.
 * SubscriptionDetailsFetcher2 applies mapSubscriptionDetails to a successful response body.
 */
package app.subscriptions

import com.melvotec.consumer.library.subscriptions.CancellationReasonsResponseDto
import com.melvotec.consumer.library.subscriptions.RetentionOfferResponseDto
import com.melvotec.consumer.library.subscriptions.SubscriptionDetailsExtendedDto
import com.melvotec.consumer.library.subscriptions.SubscriptionPlanDto

internal object SubscriptionMappers {
    /**
     * totalPrice and monthlyPrice are read without null checks, while the original prices and the
     * campaign are optional and stay null when absent. Each campaign value field is null if the
     * values block is missing. Example: isDefault null and trialWeeks null give isDefault = false
     * and trialWeeks = 0.
     */
    fun mapSubscriptionPlan(dto: SubscriptionPlanDto): SubscriptionPlanWrapper = SubscriptionPlanWrapper(
        id = dto.id,
        isDefault = dto.isDefault ?: false,
        isMostPopular = dto.isMostPopular ?: false,
        nameSlug = dto.nameSlug,
        totalPrice = SubscriptionPriceWrapper(dto.totalPrice.centAmount, dto.totalPrice.currency),
        monthlyPrice = SubscriptionPriceWrapper(dto.monthlyPrice.centAmount, dto.monthlyPrice.currency),
        originalMonthlyPrice = dto.originalMonthlyPrice?.let { SubscriptionPriceWrapper(it.centAmount, it.currency) },
        originalPrice = dto.originalPrice?.let { SubscriptionPriceWrapper(it.centAmount, it.currency) },
        subscriptionCampaign = dto.campaign?.let { c ->
            SubscriptionCampaignWrapper(
                c.id,
                c.type,
                c.expiresAt,
                c.campaignTitle,
                c.campaignTerms,
                c.values?.percentage,
                c.values?.trialDays,
                c.values?.extraDays,
                c.values?.fixedAmount?.let { SubscriptionPriceWrapper(it.centAmount, it.currency) },
            )
        },
        trialWeeks = dto.trialWeeks ?: 0,
    )

    /**
     * Plan name, slug and price all become null when the plan is missing. Null benefits become an
     * empty list, so callers can iterate without a null check. The content wrapper takes its label
     * fields by position, so their order must match its constructor.
     */
    fun mapSubscriptionDetails(dto: SubscriptionDetailsExtendedDto): SubscriptionDetailsExtendedResult =
        SubscriptionDetailsExtendedResult(
            status = dto.status,
            planName = dto.plan?.name,
            planNameSlug = dto.plan?.nameSlug,
            planPrice = dto.plan?.price?.let { SubscriptionPriceWrapper(it.centAmount, it.currency) },
            memberSince = dto.memberSince,
            renewalDate = dto.renewalDate,
            expiresAt = dto.expiresAt,
            canceledAt = dto.canceledAt,
            totalSavings = dto.totalSavings?.let { SubscriptionPriceWrapper(it.centAmount, it.currency) },
            benefits = dto.benefits?.map { BenefitWrapper(it.key, it.label, it.iconUrl) } ?: emptyList(),
            banner = dto.banner?.let { BannerWrapper(it.type, it.title, it.subtitle) },
            content = dto.content?.let { c ->
                SubscriptionDetailsContentWrapper(
                    c.manageMembershipTitle,
                    c.manageMembershipSavings,
                    c.membershipCardRenewsOnLabel,
                    c.membershipCardEndsOnLabel,
                    c.membershipCardSavedLabel,
                    c.membershipCardManageButtonLabel,
                    c.membershipPlanLabel,
                    c.memberSinceLabel,
                    c.renewalDateLabel,
                    c.renewalInfo,
                    c.expirationDateLabel,
                    c.faqLabel,
                    c.faqUrl,
                    c.cancelMembershipLabel,
                    c.snackbarCancellationConfirmed,
                    c.snackbarMembershipRenewed,
                    c.freeTrialLabel,
                    c.joinNowLabel,
                    c.membershipCardUnsubscribedDescription,
                )
            },
        )

    /**
     * reasons is read directly and copied into a fresh ArrayList. A reason whose requiresInput is
     * missing is treated as not needing input.
     */
    fun mapCancellationReasons(dto: CancellationReasonsResponseDto): CancellationReasonsResult =
        CancellationReasonsResult(
            reasons = ArrayList(dto.reasons.map { CancellationReasonWrapper(it.id, it.label, it.requiresInput ?: false) }),
            content = dto.content?.let { c ->
                CancellationReasonsContentWrapper(
                    c.title,
                    c.subtitle,
                    c.keepCta,
                    c.cancelCta,
                    c.inputPlaceholder,
                )
            },
        )

    /**
     * eligible passes through unchanged. Without an offer, freeDays is 0 and the end date and both
     * prices are null. For example, an eligible response with no offer block yields freeDays 0.
     */
    fun mapRetentionOffer(dto: RetentionOfferResponseDto): RetentionOfferResult = RetentionOfferResult(
        eligible = dto.eligible,
        freeDays = dto.offer?.freeDays ?: 0,
        endDate = dto.offer?.endDate,
        originalPrice = dto.offer?.originalPrice,
        offerPrice = dto.offer?.offerPrice,
        content = dto.content?.let { c ->
            RetentionOfferContentWrapper(
                c.title,
                c.subtitle,
                c.offerDescription,
                c.disclaimer,
                c.daysLabel,
                c.acceptCta,
                c.declineCta,
            )
        },
    )
}
