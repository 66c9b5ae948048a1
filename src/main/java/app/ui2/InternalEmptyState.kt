/*
 * Holds the text, optional icon and button labels, and header mode for an empty-state screen.
 */
package app.ui2

import androidx.compose.ui.text.AnnotatedString

internal data class InternalEmptyState(
    val headline: String,
    val body: AnnotatedString,
    val iconResId: Int?,
    val primaryButtonLabel: String?,
    val secondaryButtonLabel: String?,
    val mode: HeaderMode
)
