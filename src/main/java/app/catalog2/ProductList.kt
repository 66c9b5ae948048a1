package app.catalog2

import java.util.ArrayList

data class ProductList(
    val products: ArrayList<*>,
) {
    /**
     * Fixed at construction, so later changes to products don't update it.
     */
    val count = products.size
}
