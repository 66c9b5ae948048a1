/*
 * One nutrition row: label text and its quantity, kept as strings.
 */
package app.cart.model

data class NutritionEntry(
    val text: String,
    val containedQuantity: String
)
