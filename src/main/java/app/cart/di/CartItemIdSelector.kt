/*
 * Returns a campaign's id, used as the transform when joining campaign ids.
 */
package app.cart.di

import app.cart3.CartCampaign

class CartItemIdSelector : (CartCampaign) -> String {

  override fun invoke(campaign: CartCampaign) = campaign.id
}
