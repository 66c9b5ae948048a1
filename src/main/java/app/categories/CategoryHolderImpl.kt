/*
 * Returns the last list given to setCategories; reading before any set throws
 * UninitializedPropertyAccessException.
 */
package app.categories

import app.cart.model.Category

internal class CategoryHolderImpl : CategoryHolder {

    private lateinit var categories: List<Category>

    override fun setCategories(categories: ArrayList<Category>) {
        this.categories = categories
    }

    override fun getCategories(): List<Category> {
        return categories
    }
}
