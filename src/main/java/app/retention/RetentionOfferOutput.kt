/*
 * Result of the offer lookup. Content is null when the user is not eligible.
 */
package app.retention

data class RetentionOfferOutput(
    val isEligible: Boolean,
    val content: RetentionOfferScreenContent?,
)
