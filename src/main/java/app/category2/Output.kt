/*
 * Carries a successful category load: display title plus mapped categories.
 */
package app.category2

import app.cart.model.Category

data class Output(
    val title: String,
    val categories: ArrayList<Category>,
)
