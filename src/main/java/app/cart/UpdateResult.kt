package app.cart

import app.cart.model.Product

sealed interface UpdateResult {

    data class UpdateSuccess(
        val products: List<Product>
    ) : UpdateResult

    /**
     * Carries the full product list together with the SKUs of the products that failed.
     */
    data class UpdateError(
        val products: List<Product>,
        val failedProducts: List<String>
    ) : UpdateResult

}
