/*
 * Models what the cart screen shows: not yet loaded, empty, or filled with items, totals and
 * promotions, with products set by every state.
 */
package com.melvotec.consumer.feature.cart

import app.cart.di.CartPromotionsState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import app.product2.ProductTileState

sealed class CartState(val products: ImmutableList<ProductTileState>) {
    data class HasItems(
        val allProducts: ImmutableList<ProductTileState>,
        val productsWithoutCampaigns: ImmutableList<ProductTileState>,
        val cartPromotions: CartPromotionsState?,
        val totalSavingAmount: String?,
        val subTotal: String?,
    ) : CartState(allProducts)

    /**
     * Init and Empty both hold an empty list, so only the type tells a loading cart from an empty
     * one.
     */
    data object Init : CartState(persistentListOf())

    data object Empty : CartState(persistentListOf())
}
