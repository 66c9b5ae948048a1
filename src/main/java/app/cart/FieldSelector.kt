/*
 * Function object mapping a cart campaign to its id, returned as Any?.
 */
package app.cart

import app.cart3.CartCampaign

class FieldSelector : (CartCampaign) -> Any? {
    override fun invoke(campaign: CartCampaign): Any? = campaign.id
}
