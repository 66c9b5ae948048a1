/*
 * One delivery tier: minimum order value, delivery price, type and optional saving.
 */
package app.dorrizo

data class DeliveryTier(
    val minimumOrderValue: DeliveryTierPrice,
    val deliveryPrice: DeliveryTierPrice,
    val type: DeliveryTierType,
    val saving: DeliveryTierPrice?
)
