/*
 * Holds seven nullable text fields; data class equality compares every one of them.
 */
package app.subscriptions

data class RetentionOfferContentWrapper(
    val title: String?,
    val subtitle: String?,
    val offerDescription: String?,
    val disclaimer: String?,
    val daysLabel: String?,
    val acceptCta: String?,
    val declineCta: String?,
)
