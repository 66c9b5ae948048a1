/*
 * Collects nineteen nullable strings: mostly labels, plus renewalInfo, faqUrl, two snackbar texts
 * and one description.
 */
package app.subscriptions

/**
 * No parameter has a default, so each construction passes all nineteen arguments, and named
 * arguments keep them in the right slots.
 */
data class SubscriptionDetailsContentWrapper(
    val manageMembershipTitle: String?,
    val manageMembershipSavings: String?,
    val membershipCardRenewsOnLabel: String?,
    val membershipCardEndsOnLabel: String?,
    val membershipCardSavedLabel: String?,
    val membershipCardManageButtonLabel: String?,
    val membershipPlanLabel: String?,
    val memberSinceLabel: String?,
    val renewalDateLabel: String?,
    val renewalInfo: String?,
    val expirationDateLabel: String?,
    val faqLabel: String?,
    val faqUrl: String?,
    val cancelMembershipLabel: String?,
    val snackbarCancellationConfirmed: String?,
    val snackbarMembershipRenewed: String?,
    val freeTrialLabel: String?,
    val joinNowLabel: String?,
    val membershipCardUnsubscribedDescription: String?,
)
