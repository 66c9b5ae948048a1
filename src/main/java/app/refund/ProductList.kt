/*
 * Typed wrapper around a list of products, used as OrderDetailState's product list.
 */
package app.refund

import app.cart.model2.ProductWrapper

data class ProductList(
    val values : List<ProductWrapper>
)
