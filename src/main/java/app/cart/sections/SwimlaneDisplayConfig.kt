package app.cart.sections

/**
 * Display settings for a swimlane section.
 */
data class SwimlaneDisplayConfig(
    val title: String,
    val subtitle: String,
    val headerImageUrl: String?,
    val backgroundColor: String?,
)
