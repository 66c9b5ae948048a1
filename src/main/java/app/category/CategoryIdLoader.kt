/*
 * Loads categories through the view model and then publishes the selected index without smooth
 * scrolling; when no index is selected or the list is empty, the index is first rebuilt from the
 * saved categoryId.
 */
package app.category

import app.cart.model.Category
import com.melvotec.consumer.feature.category.CategoryViewModel

class CategoryIdLoader(private val owner: CategoryViewModel) {
    suspend fun load() {
        owner.loadCategories()
        val selectedIndex: Int = owner.selectedIndex
        val categories: List<Category> = owner.categories

        if (selectedIndex == -1 || categories.isEmpty()) {
            // A missing categoryId in saved state throws here, before any index is published.
            val categoryId = owner.savedStateHandle.get<String>("categoryId")
                ?: throw IllegalArgumentException("Category categoryId can't be null")

            val indexOfCategory = categories.indexOfFirst { category: Category ->
                category.id == categoryId
            }

            // indexOfFirst gives -1 when no id matches, and for an empty list, so max turns that
            // into 0.
            owner.selectedIndex = Math.max(0, indexOfCategory)
        }

        owner.publishResults(
            owner.selectedIndex,
            scrollSmoothly = false
        )
    }
}
