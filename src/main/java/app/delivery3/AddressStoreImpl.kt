/*
 * Keeps the selected address id, delivery detail and pickup detail in memory, tied to the
 * coordinate that the address repository reported when a value was last set. Each getter reloads
 * the coordinate and clears every value if it has changed. Each setter reloads it, clears on a
 * change, adopts the new coordinate, then stores its value.
 */
package app.delivery3

import address3.AddressRepository
import address3.Coordinate
import app.order.model.CheckoutDeliveryOptionsV2
import app.order.model.SelectedDeliveryOptionV2

class AddressStoreImpl(
    private val addressRepository: AddressRepository,
) : AddressStore {

    private var addressId: String? = null
    /**
     * Reference coordinate; only setters replace it, and clear() leaves it as is.
     */
    private var selectedAddress: Coordinate? = null

    private var deliveryDetail: SelectedDeliveryOptionV2? = null
    private var pickupDetail: CheckoutDeliveryOptionsV2? = null

    override suspend fun getAddressId(): String? {
        // A getter clears but keeps the old reference, so after the coordinate changes every
        // getter returns null until a setter runs.
        if (!isCurrentAddress()) {
            clear()
        }

        return addressId
    }

    override suspend fun setAddressId(addressId: String?) {
        selectCurrentAddress()
        this.addressId = addressId
    }

    override suspend fun getDeliveryDetail(): SelectedDeliveryOptionV2? {
        if (!isCurrentAddress()) {
            clear()
        }

        return deliveryDetail
    }

    override suspend fun setDeliveryDetail(deliveryDetail: SelectedDeliveryOptionV2?) {
        selectCurrentAddress()
        this.deliveryDetail = deliveryDetail
    }

    override suspend fun getPickupDetail(): CheckoutDeliveryOptionsV2? {
        if (!isCurrentAddress()) {
            clear()
        }

        return pickupDetail
    }

    override suspend fun setPickupDetail(pickupDetail: CheckoutDeliveryOptionsV2?) {
        selectCurrentAddress()
        this.pickupDetail = pickupDetail
    }

    override fun clear() {
        addressId = null
        deliveryDetail = null
        pickupDetail = null
    }

    /**
     * Each setter runs this first: values stored for a different coordinate are cleared, then the
     * reference coordinate is replaced.
     */
    private suspend fun selectCurrentAddress() {
        val coordinate = addressRepository.loadAddresses()?.coordinate
        if (selectedAddress != coordinate) {
            clear()
        }
        selectedAddress = coordinate
    }

    private suspend fun isCurrentAddress(): Boolean {
        // A null address list gives a null coordinate, which matches the initial null reference.
        return selectedAddress == addressRepository.loadAddresses()?.coordinate
    }
}
