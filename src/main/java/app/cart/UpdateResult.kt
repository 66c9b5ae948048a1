package app.cart

import app.cart.model.Product

sealed interface UpdateResult {

    data class Success(
        val products: ArrayList<Product>
    ) : UpdateResult

    /**
     * Carries the full product list together with the products that failed.
     */
    data class Error(
        val products: ArrayList<Product>,
        val failedProducts: ArrayList<Product>
    ) : UpdateResult

}
