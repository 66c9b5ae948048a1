/*
 * Holds nineteen nullable string properties, each mapped to a JSON key of the same name. Any of
 * them may be absent or null without failing deserialization.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because no property is non-null, its adapter has no required-field checks.
 */
@JsonClass(generateAdapter = true)
internal class SubscriptionDetailsContentDto(
    @Json(name = "manageMembershipTitle") val manageMembershipTitle: String?,
    @Json(name = "manageMembershipSavings") val manageMembershipSavings: String?,
    @Json(name = "membershipCardRenewsOnLabel") val membershipCardRenewsOnLabel: String?,
    @Json(name = "membershipCardEndsOnLabel") val membershipCardEndsOnLabel: String?,
    @Json(name = "membershipCardSavedLabel") val membershipCardSavedLabel: String?,
    @Json(name = "membershipCardManageButtonLabel") val membershipCardManageButtonLabel: String?,
    @Json(name = "membershipPlanLabel") val membershipPlanLabel: String?,
    @Json(name = "memberSinceLabel") val memberSinceLabel: String?,
    @Json(name = "renewalDateLabel") val renewalDateLabel: String?,
    @Json(name = "renewalInfo") val renewalInfo: String?,
    @Json(name = "expirationDateLabel") val expirationDateLabel: String?,
    @Json(name = "faqLabel") val faqLabel: String?,
    @Json(name = "faqUrl") val faqUrl: String?,
    @Json(name = "cancelMembershipLabel") val cancelMembershipLabel: String?,
    @Json(name = "snackbarCancellationConfirmed") val snackbarCancellationConfirmed: String?,
    @Json(name = "snackbarMembershipRenewed") val snackbarMembershipRenewed: String?,
    @Json(name = "freeTrialLabel") val freeTrialLabel: String?,
    @Json(name = "joinNowLabel") val joinNowLabel: String?,
    @Json(name = "membershipCardUnsubscribedDescription") val membershipCardUnsubscribedDescription: String?,
)
