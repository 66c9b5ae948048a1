/*
 * Contract for submitting a cart with its delivery ETA, selected method ID and optional time slot.
 */
package app.cart5

import app.cart3.RemoteCart

interface CartSubmitter {
    suspend fun submitCart(
        cart: RemoteCart,
        deliveryEta: Int?,
        selectedMethodId: String?,
        timePickerOption: TimeSlotWrapper?
    )
}
