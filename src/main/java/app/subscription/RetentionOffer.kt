/*
 * Retention offer data: eligibility, free-day count, end date, prices as strings, and optional
 * display text.
 */
package app.subscription

data class RetentionOffer(
    val eligible: Boolean,
    val freeDays: Int,
    val endDate: String?,
    val originalPrice: String?,
    val offerPrice: String?,
    val content: RetentionOfferContent?,
)
