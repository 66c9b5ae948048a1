/*
 * Carries an eligibility flag and a free day count, with end date, prices and content all
 * nullable.
 */
package app.subscriptions

data class RetentionOfferResult(
    val eligible: Boolean,
    val freeDays: Int,
    val endDate: String?,
    val originalPrice: String?,
    val offerPrice: String?,
    val content: RetentionOfferContentWrapper?,
)
