/*
 * Holds a campaign's id, label and immutable list of product tile states.
 */
package app.cart.di

import app.product2.ProductTileState
import kotlinx.collections.immutable.ImmutableList

data class CartCampaignState(
  val id: String,
  val label: String,
  val productTileStates: ImmutableList<ProductTileState>
)
