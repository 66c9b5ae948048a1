/*
 * Bundles a cart's product tiles, both all of them and those without promotions, with optional
 * promotion state.
 */
package app.cart.checkout

import kotlinx.collections.immutable.ImmutableList
import app.cart.di.CartPromotionsState
import app.product2.ProductTileState

data class CartProductItemsWrapper(
    val allProducts: ImmutableList<ProductTileState>,
    val productsWithoutPromotions: ImmutableList<ProductTileState>,
    val promotions: CartPromotionsState?,
)
