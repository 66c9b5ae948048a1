/*
 * Describes one selectable option by slug and title, with an optional subtitle and icon URL.
 */
package preferences.questionnaire

data class OptionItem(
    val slug: String,
    val title: String,
    val subtitle: String?,
    val iconUrl: String?
)
