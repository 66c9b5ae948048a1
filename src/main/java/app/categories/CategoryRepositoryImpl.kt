/*
 * Stores a category list and returns it either as stored or filtered, depending on the flag passed
 * to loadCategories. setCategories must run first, because reading the lateinit field before it is
 * set throws.
 */
package app.categories

import app.cart.model.Category
import app.crash.log

internal class CategoryRepositoryImpl : CategoryRepository {

    private lateinit var categories: List<Category>

    override fun setCategories(categories: ArrayList<Category>) {
        this.categories = categories
    }

    override suspend fun loadCategories(filterNonEmpty: Boolean): List<Category> {
        return when (filterNonEmpty) {
            true -> filterNonEmpty()
            false -> categories
        }
    }

    private suspend fun filterNonEmpty(): List<Category> {
        // Keeps only categories that have at least one subcategory with products
        suspend fun runFilter(): List<Category> {
            return categories
                .filter { category ->
                    val currentCategory = categories.find { it.id == category.id }
                    if (currentCategory == null) {
                        log("unable to find category with ID ${category.id}")
                    }
                    return@filter (currentCategory?.subCategories ?: emptyList())
                        .filter { !(it.productStubs).isNullOrEmpty() }
                        .isNotEmpty()
                }
        }

        return runFilter()
    }
}
