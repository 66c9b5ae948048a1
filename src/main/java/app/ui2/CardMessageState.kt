/*
 * Immutable inputs for a card message: icon resource and colors, title, body and optional info
 * text.
 */
package app.ui2

import androidx.compose.ui.graphics.Color

data class CardMessageState(
    val iconRes: Int,
    val iconTint: Color,
    val iconBackgroundColor: Color,
    val title: String,
    val body: String,
    val infoText: String?
)
