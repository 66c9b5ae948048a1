/*
 * Pairs a cart Product with the alternative products offered for it.
 */
package app.substitutes

import app.cart.model.Product

data class Substitute(
    val originalProduct: Product,
    val substitutes: ArrayList<Product>
)
