/*
 * Carries the reason id and details, both nullable, for the retention offer.
 */
package subscriptioncancel.reasons.retention

data class RetentionOfferArgs(
    val reasonId: String?,
    val reasonDetails: String?,
)
