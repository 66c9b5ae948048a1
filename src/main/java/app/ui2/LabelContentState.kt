/*
 * Holds the immutable input for LabelContent: the text, its colour set and an optional icon
 * resource.
 */
package app.ui2

import androidx.compose.runtime.Immutable

@Immutable
data class LabelContentState(
    val text: String,
    val colors: LabelContentColors,
    val iconRes: Int? = null,
)
