package app.delivery2

import address3.AddressRepository
import app.location.CartSyncer

class AddressUpdater(
    private val addressRepository: AddressRepository,
    private val nextStep: CartSyncer
) {
    // Marks the stored address as selected, saves it and refreshes the cart for it
    suspend fun updateAddress(addressId: String): Any? {
        // Returns false without saving when no address has this id, otherwise whatever refreshCart
        // returns.
        val address = addressRepository.getAddress(addressId) ?: return false
        val copy = address.copy(isSelected = true)
        addressRepository.saveAddress(copy)

        return nextStep.refreshCart(copy)
    }
}
