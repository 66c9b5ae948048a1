/*
 * Carries display strings for the membership management screens. Every field is nullable, so any
 * label may be absent. toSubscription fills it field by field from wrapper content with the same
 * names, so a new field here needs a matching line there.
 */
package app.subscription

data class SubscriptionDetailsContent(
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
