/*
 * Pairs a benefit's label with an optional icon URL.
 */
package app.ui.hilt

data class BenefitItemState(
    val label: String,
    val iconUrl: String?
)
