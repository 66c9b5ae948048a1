/*
 * Nullable text fields for a retention offer, from title and disclaimer to accept and decline
 * labels.
 */
package app.subscription

data class RetentionOfferContent(
    val title: String?,
    val subtitle: String?,
    val offerDescription: String?,
    val disclaimer: String?,
    val daysLabel: String?,
    val acceptCta: String?,
    val declineCta: String?,
)
