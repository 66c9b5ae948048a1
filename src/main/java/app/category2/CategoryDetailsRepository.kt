/*
 * Contract for fetching a category's full details by id, returned inside an Outcome with its
 * parent, subcategories, products and section indexes.
 */
package app.category2

import app.product.api.Outcome

interface CategoryDetailsRepository {
	data class CategoryDetails(
		val parentCategory: DetailsCategory,
		val subCategories: List<DetailsSubCategory>,
		val categoryProducts: List<CategoryProduct>,
		val sectionIndexes: List<Int>,
	)

	suspend fun fetchDetails(categoryId: String): Outcome<CategoryDetails>
}
