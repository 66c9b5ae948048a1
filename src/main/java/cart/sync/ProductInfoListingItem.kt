/*
 * Wraps a product-information state as a listing item hosting button styles.
 */
package cart.sync

import app.layout.ButtonStyleHost
import app.product.ProductInformationState

data class ProductInfoListingItem(val state: ProductInformationState) : ButtonStyleHost
