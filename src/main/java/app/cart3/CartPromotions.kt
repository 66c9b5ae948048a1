/*
 * Serializable wrapper around the campaign list that a RemoteCart may carry.
 */
package app.cart3

import java.io.Serializable

data class CartPromotions(
    val campaigns: ArrayList<CartCampaign>,
) : Serializable
