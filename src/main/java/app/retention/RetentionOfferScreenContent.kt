package app.retention

/**
 * Domain data for the offer screen, fully resolved by the use case.
 */
data class RetentionOfferScreenContent(
    val freeDays: Int,
    val endDate: String,
    val originalPrice: String,
    val offerPrice: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val daysLabel: String,
    val disclaimer: String,
    val acceptCta: String,
    val declineCta: String,
)
