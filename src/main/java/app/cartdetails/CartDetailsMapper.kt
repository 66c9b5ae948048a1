/*
 * Copies each of the eleven fields of a stored CartDetailsEntity one-to-one into a
 * CartDetailsWrapper, with no conversion, so nulls and empty lists pass through unchanged.
 */
package app.cartdetails

import app.cart5.CartDetailsWrapper

object CartDetailsMapper {
    fun toDomainModel(entity: CartDetailsEntity): CartDetailsWrapper {
        return CartDetailsWrapper(
            cartId = entity.cartId,
            products = entity.products,
            deliveryEta = entity.deliveryEta,
            fbContent = entity.fbContent,
            paymentMethod = entity.paymentMethod,
            adDecisionIds = entity.adDecisionIds,
            adGroupIds = entity.adGroupIds,
            deliveryType = entity.deliveryType,
            isPlannedDelivery = entity.isPlannedDelivery,
            timeSlotStart = entity.timeSlotStart,
            timeSlotEnd = entity.timeSlotEnd
        )
    }
}
