/*
 * Describes one preference question row, keyed by its slug.
 */
package app.accountdetails

data class PreferenceItem(
    val questionSlug: String,
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val isUnanswered: Boolean
)
