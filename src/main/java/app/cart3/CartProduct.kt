/*
 * Serializable cart line of one SKU and its quantity; sumProductQuantities merges repeated SKUs.
 */
package app.cart3

import java.io.Serializable

data class CartProduct(
    val productSKU: String,
    val quantity: Long,
) : Serializable
