/*
 * An option with slug and title, plus optional subtitle and icon URL.
 */
package question.ui

internal data class OptionItemUiModel(
    val slug: String,
    val title: String,
    val subtitle: String?,
    val iconUrl: String?
)
