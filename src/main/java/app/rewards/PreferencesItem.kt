/*
 * One preference entry with its display texts, icon URL and the selected slugs.
 */
package app.rewards

data class PreferencesItem(
    val slug: String,
    val iconUrl: String,
    val title: String,
    val subtitle: String,
    val selectedSlugs: List<String>
)
