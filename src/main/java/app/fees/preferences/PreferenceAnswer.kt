package app.fees.preferences

/**
 * A user's answer to a preference question.
 */
data class PreferenceAnswer(
    val questionSlug: String,
    val selectedSlugs: List<String>,
)
