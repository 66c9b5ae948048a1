/*
 * Groups the headline, description and ctaLabel text for an empty badges state.
 */
package badges

data class BadgesEmptyState(
    val headline: String,
    val description: String,
    val ctaLabel: String
)
