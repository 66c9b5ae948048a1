/*
 * Carries one refresh of the cart screen: the product list, optional hub closure data,
 * recommendations with their title, promotions, and the saving and subtotal amounts as strings.
 */
package app.cart.di

import app.cart.model.CartData
import app.cart.model.Product
import app.cart3.CartPromotions

data class CartProductUpdate(
    val products: List<Product>,
    val hubClosure: CartData?,
    val recommendedProducts: ArrayList<Product>,
    val recommendationsTitle: String?,
    val cartPromotions: CartPromotions?,
    val totalSavingAmount: String?,
    val subTotal: String?
)
