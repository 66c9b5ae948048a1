/*
 * Wraps products; count is fixed at construction and ignores later list changes.
 */
package app.catalog2

import app.cart.model.Product
import java.util.ArrayList

data class ProductList(
    val products: ArrayList<Product>,
) {
    val count = products.size
}
