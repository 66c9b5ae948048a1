package app.ui.hilt

/**
 * Representa un item de la lista de membresía.
 */
data class MembershipItemState(
    val id: ManageItemId,
    val iconRes: Int,
    val label: String,
    val value: String? = null,
    val showChevron: Boolean = true,
)
