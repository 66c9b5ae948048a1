/*
 * Models the dialog's states; the fragment dispatches Loaded with the SKU and quantity pairs and
 * tracking origin read from its arguments.
 */
package app.preorder.outofstock

import app.cart.model2.AvailableQuantities
import app.navigation2.ProductDetail

sealed interface ProductDialogState {
    object Initial : ProductDialogState
    class Loaded(
        val productSkuPairs: List<AvailableQuantities>,
        val trackingOrigin: ProductDetail
    ) : ProductDialogState

    object Failed : ProductDialogState
    object Closed : ProductDialogState
}
