/*
 * Holds the date, title, message and optional icon resource for a card header.
 */
package app.ui2

internal data class CardHeaderState(
    val date: String,
    val title: String,
    val message: String,
    val iconRes: Int?
)
