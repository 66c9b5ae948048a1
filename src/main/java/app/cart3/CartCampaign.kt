/*
 * Serializable record pairing a campaign id and label with the SKUs it lists.
 */
package app.cart3

import java.io.Serializable

data class CartCampaign(
    val id: String,
    val label: String,
    val productSkus: ArrayList<String>,
) : Serializable
