/*
 * Declares a holder that stores and returns a list of categories.
 */
package app.categories

import app.cart.model.Category

interface CategoryHolder {
    fun setCategories(categories: ArrayList<Category>)
    fun getCategories(): List<Category>
}
