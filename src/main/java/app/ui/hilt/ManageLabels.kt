/*
 * Holds the texts for the manage-membership screen: the screen title, each field label, and the
 * renewal and cancellation snackbar messages.
 */
package app.ui.hilt

data class ManageLabels(
    val screenTitle: String,
    val membershipPlanLabel: String,
    val memberSinceLabel: String,
    val renewalDateLabel: String,
    val expirationDateLabel: String,
    val totalSavingsLabel: String,
    val faqLabel: String,
    val cancelMembershipLabel: String,
    val snackbarRenewalMessage: String,
    val snackbarCancellationMessage: String
)
