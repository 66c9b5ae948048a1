/*
 * Turns a SubscriptionDetailsExtendedResult wrapper into the domain SubscriptionDetailsExtended in
 * one pass. toSubscription picks a SubscriptionStatus2 object from the status string and converts
 * both optional prices with toPrice. It copies benefits, banner and content into domain types and
 * passes the remaining string fields through unchanged. toPrice divides the cent amount by 100
 * before building the BigDecimal.
 */
package app.subscription

import app.subscriptions.SubscriptionDetailsExtendedResult
import app.subscriptions.SubscriptionPriceWrapper
import java.math.BigDecimal

fun toSubscription(w: SubscriptionDetailsExtendedResult): SubscriptionDetailsExtended {
    val status: SubscriptionStatus2 = when (w.status) {
        "subscribed" -> SubscriptionStatus2.PendingStatus
        "paused" -> SubscriptionStatus2.ExpiredStatus
        "canceled" -> SubscriptionStatus2.ActiveStatus
        "unsubscribed" -> SubscriptionStatus2.UnknownStatus
        else -> SubscriptionStatus2.CanceledStatus
    }
    // The safe call means toPrice only runs on a present wrapper price; an absent price stays null
    // instead of becoming zero.
    val planPrice: SubscriptionPrice? = w.planPrice?.toPrice()
    val totalSavings: SubscriptionPrice? = w.totalSavings?.toPrice()

    // map keeps the wrapper's order and any duplicates, and an empty wrapper list yields an empty
    // list rather than null.
    val benefits: List<Benefit> = w.benefits.map {
        Benefit(
            key = it.key,
            label = it.label,
            iconUrl = it.iconUrl
        )
    }
    // run makes the wrapper banner the receiver, so the bare names read its fields; a null wrapper
    // banner gives a null Banner.
    val banner: Banner? = w.banner?.run {
        Banner(
            type = type,
            title = title,
            subtitle = subtitle,
        )
    }
    // Same receiver pattern as the banner: each field is copied one to one by name, and null
    // wrapper content gives null.
    val content = w.content?.run {
        SubscriptionDetailsContent(
            manageMembershipTitle = manageMembershipTitle,
            manageMembershipSavings = manageMembershipSavings,
            membershipCardRenewsOnLabel = membershipCardRenewsOnLabel,
            membershipCardEndsOnLabel = membershipCardEndsOnLabel,
            membershipCardSavedLabel = membershipCardSavedLabel,
            membershipCardManageButtonLabel = membershipCardManageButtonLabel,
            membershipPlanLabel = membershipPlanLabel,
            memberSinceLabel = memberSinceLabel,
            renewalDateLabel = renewalDateLabel,
            renewalInfo = renewalInfo,
            expirationDateLabel = expirationDateLabel,
            faqLabel = faqLabel,
            faqUrl = faqUrl,
            cancelMembershipLabel = cancelMembershipLabel,
            snackbarCancellationConfirmed = snackbarCancellationConfirmed,
            snackbarMembershipRenewed = snackbarMembershipRenewed,
            freeTrialLabel = freeTrialLabel,
            joinNowLabel = joinNowLabel,
            membershipCardUnsubscribedDescription = membershipCardUnsubscribedDescription,
        )
    }
    // Dates and plan names are passed through as strings without parsing, so their format is
    // whatever the wrapper holds.
    return SubscriptionDetailsExtended(
        status = status,
        planName = w.planName,
        planNameSlug = w.planNameSlug,
        planPrice = planPrice,
        memberSince = w.memberSince,
        renewalDate = w.renewalDate,
        expiresAt = w.expiresAt,
        canceledAt = w.canceledAt,
        totalSavings = totalSavings,
        benefits = benefits,
        banner = banner,
        content = content,
    )
}

// Converts an amount in cents to a decimal price.
fun SubscriptionPriceWrapper.toPrice(): SubscriptionPrice =
    SubscriptionPrice(
        amount = BigDecimal((centAmount.toFloat() / 100).toString()),
        currency = currency,
    )
