/*
 * Picks the checkout label for free products from how many free SKUs are stored. More than one
 * gives the plural text, exactly one gives the singular text, and zero gives the general text.
 */
package com.melvotec.consumer.checkout.usecase

import app.skus.SkuHolder
import app.format.StringResources

class FreeProductsLabel(
    private val resources: StringResources,
    private val freeProductsStore: SkuHolder,
) : TextProvider {
    override operator fun invoke(): String {
        val numberOfFreeProducts = freeProductsStore.getSkus().size
        return when {
            numberOfFreeProducts > 1 -> resources.getText(R.string.checkout_free_items_plural)
            numberOfFreeProducts == 1 -> resources.getText(R.string.checkout_free_item_singular)
            else -> resources.getText(R.string.checkout_free_products)
        }
    }
}
