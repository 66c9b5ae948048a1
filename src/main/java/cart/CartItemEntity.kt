/*
 * One cart row: the product SKU stored in the id column, plus its quantity.
 */
package cart

data class CartItemEntity(
    val productSku: String,
    val count: Long
)
