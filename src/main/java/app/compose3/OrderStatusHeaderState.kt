/*
 * Holds header texts, with defaults, and a required background colour.
 */
package app.compose3

import androidx.compose.ui.graphics.Color

public data class OrderStatusHeaderState(
    val title: String = "Estimated delivery time",
    val message: String = "10 min",
    val backgroundColor: Color
)
