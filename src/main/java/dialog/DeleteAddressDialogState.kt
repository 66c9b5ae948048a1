package dialog

/**
 * The delete-address confirmation: shown while [isVisible], with the address line as [content] and
 * the id of the address that the delete button removes.
 */
data class DeleteAddressDialogState(
    val isVisible: Boolean,
    val title: String = "",
    val content: String = "",
    val actionButtonText: String = "",
    val cancelButtonText: String = "",
    val addressId: String = "",
)
