package app.cart.checkout

import Pt.b_2
import app.cart.di.CartPromotionsState
import app.product2.ProductTileState

/**
 * Keeps all products beside those without promotions; promotions may be null.
 */
data class CartProductItemsWrapper(
    val allProducts: b_2<ProductTileState>,
    val productsWithoutPromotions: b_2<ProductTileState>,
    val promotions: CartPromotionsState?,
)
