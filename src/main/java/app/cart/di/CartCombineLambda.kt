package app.cart.di

import app.cart.model.Product
import app.cart.remote.CartState
import app.cart3.formatPrice
import recommendations3.Recommendations

/**
 * One cart screen update from the latest local products, recommendations and remote cart: the
 * promotions and amounts come from the remote cart once it has been updated, and stay null
 * before that.
 */
internal class CartCombineLambda {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(cart: Any?, recommendations: Any?, remoteCart: Any?): CartProductUpdate {
        val remote = (remoteCart as? CartState.Updated)?.cart ?: (remoteCart as? CartState.Loading)?.latestCart
        return CartProductUpdate(
            products = cart as List<Product>,
            hubClosure = null,
            recommendedProducts = ArrayList(),
            recommendationsTitle = (recommendations as? Recommendations)?.title,
            cartPromotions = remote?.promotions,
            totalSavingAmount = remote?.totalSaving?.formatPrice(),
            subTotal = remote?.subtotalPrice?.formatPrice(),
        )
    }
}
