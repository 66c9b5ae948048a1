/*
 * The list of rows shown by the address sheet, in display order.
 */
package app.addressbook

data class BottomSheetAddressState(
    val addressBookItems: List<AddressBookItem>,
)
