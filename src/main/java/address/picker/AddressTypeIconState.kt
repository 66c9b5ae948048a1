/*
 * Holds an item's icon resource id, label and selection flag.
 */
package address.picker

data class AddressTypeIconState(
    val id: Int,
    val text: String,
    val isSelected: Boolean
)
