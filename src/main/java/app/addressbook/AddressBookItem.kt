/*
 * One row of the address sheet, with its display text, flags and icon.
 */
package app.addressbook

data class AddressBookItem(
    val id: String,
    val title: String,
    val subtitle: String?,
    val isSelected: Boolean,
    val isEditable: Boolean,
    val tag: String,
    val icon: Int,
)
