/*
 * Wraps the immutable list of campaign states shown for cart promotions.
 */
package app.cart.di

import kotlinx.collections.immutable.ImmutableList

data class CartPromotionsState(
    val campaigns: ImmutableList<CartCampaignState>
)
