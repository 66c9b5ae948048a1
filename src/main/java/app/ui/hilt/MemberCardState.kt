package app.ui.hilt

/**
 * Estado de la tarjeta de miembro.
 */
data class MemberCardState(
    val savingsLabel: String,
    val savingsAmount: String,
)
