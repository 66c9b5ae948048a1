/*
 * Holds everything FeedbackCard draws: the icon resource and its colors, two texts, and the click
 * action.
 */
package app.feedback.model

import androidx.compose.ui.graphics.Color

data class FeedbackCardState(
    val iconRes: Int,
    val iconTint: Color,
    val iconBackgroundColor: Color,
    val title: String,
    val body: String,
    val onClick: () -> Unit,
)
