/*
 * Mapped recommendation result holding the title, the description, an OosProduct and a mutable
 * product list.
 */
package app.recommendations

import app.cart.model.Product
data class OosRecommendations(
    val title: String,
    val description: String,
    val oosProduct: OosProduct,
    val recommendations: ArrayList<Product>,
)
