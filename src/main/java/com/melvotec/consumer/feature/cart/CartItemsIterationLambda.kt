/*
 * Fetches the products for the skus carried by the remove-out-of-stock event. Each returned item
 * then has its quantity set to zero, with its product context and ad info.
 */
package com.melvotec.consumer.feature.cart

import products.itemsOrEmpty
import app.navigation2.ProductDetail

internal class CartItemsIterationLambda(
    private val cartViewModel: CartViewModel,
    private val params: CartEvent.RemoveOOSItems
) {
    suspend operator fun invoke() {
        val result = cartViewModel.productRepository.fetchPages(skus = params.skus)

        result.itemsOrEmpty().forEach {
            // A count of 0 takes the item out. Only skus that the fetch returned are touched, so
            // skus missing from the result stay as they are.
            cartViewModel.stockRepository.updateQuantity(
                sku = it.sku,
                count = 0,
                detail = ProductDetail.Cart(
                    false,
                    productContext = it.productContext,
                    adInfo = it.adInfo
                )
            )
        }
    }
}
