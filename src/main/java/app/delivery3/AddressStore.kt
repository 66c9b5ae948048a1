/*
 * Stores the chosen address id, delivery option and pickup option behind suspending accessors;
 * clear() is the only member that does not suspend.
 */
package app.delivery3

import app.order.model.CheckoutDeliveryOptionsV2
import app.order.model.SelectedDeliveryOptionV2

interface AddressStore {

    suspend fun getAddressId(): String?

    suspend fun setAddressId(addressId: String?)

    suspend fun getDeliveryDetail(): SelectedDeliveryOptionV2?

    suspend fun setDeliveryDetail(deliveryDetail: SelectedDeliveryOptionV2?)

    suspend fun getPickupDetail(): CheckoutDeliveryOptionsV2?

    suspend fun setPickupDetail(pickupDetail: CheckoutDeliveryOptionsV2?)

    fun clear()
}
