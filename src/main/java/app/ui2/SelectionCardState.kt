/*
 * Holds a selection card's title, selection flag, orientation, optional subtitle and optional icon
 * URL. The secondary constructor fills in a fixed vegetarian title and subtitle with no icon.
 */
package app.ui2

data class SelectionCardState constructor(
    val title: String,
    val isSelected: Boolean,
    val orientation: SelectionCardOrientation,
    val subtitle: String?,
    val iconUrl: String?,
) {
    constructor(isSelected: Boolean, orientation: SelectionCardOrientation) : this("Vegetarian", isSelected, orientation, "No meat", null)
}
