/*
 * User choices from the address sheet: pick, add, or edit an address.
 */
package app.addressbook

sealed class AddressAction {
    class SelectAddress(val addressId: String, val position: Int) : AddressAction()
    data object NewAddress : AddressAction()
    class EditAddress(val addressId: String) : AddressAction()
}
