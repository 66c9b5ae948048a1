/*
 * The sheet's outcome; its only case, Confirmed, is set when the user chooses an address.
 */
package app.checkout.missingaddress

sealed class AddressDialogState {
    object Confirmed : AddressDialogState()
}
