package app.swimlane

import androidx.compose.ui.graphics.Color

/**
 * Heading of a swimlane: title and optional subtitle with their colors.
 */
data class InnerHeadingState(
    val title: String,
    val subtitle: String?,
    val titleColor: Color,
    val subtitleColor: Color?
)
