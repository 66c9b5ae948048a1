/*
 * Pairs a product SKU with a quantity, as an immutable value.
 */
package app.cart.model2

data class AvailableQuantities(
	val productSKU: String,
	val quantity: Long,
)
