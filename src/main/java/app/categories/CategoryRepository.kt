/*
 * Declares storing categories and loading them, optionally filtered to ones with products.
 */
package app.categories

import app.cart.model.Category

interface CategoryRepository {

    fun setCategories(categories: ArrayList<Category>)

    suspend fun loadCategories(filterNonEmpty: Boolean): List<Category>
}
