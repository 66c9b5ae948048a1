/*
 * Chooses the source of the category list based on the navigation destination. Search reads the
 * CategoryHolder. Every other destination, and null, loads from the CategoryRepository with
 * filterNonEmpty set to false, so those branches give the same result.
 */
package app.category2

import app.categories.CategoryHolder
import app.categories.CategoryRepository
import app.category2.CategoryUseCase.Output
import app.navigation2.Destination

class CategoryUseCaseImpl(
    val homeCategoryRepository: CategoryRepository,
    val searchCategoryCache: CategoryHolder,
) : CategoryUseCase {
    override suspend fun execute(destination: Destination?): Output {
        // This when is an expression with no else branch. A new Destination subtype will not
        // compile until it gets a branch here.
        return when (destination) {
            is Destination.Home -> {
                Output(
                    categories = homeCategoryRepository.loadCategories(filterNonEmpty = false),
                )
            }
            is Destination.StorySlide -> {
                Output(
                    categories = homeCategoryRepository.loadCategories(filterNonEmpty = false)
                )
            }
            is Destination.Search -> {
                // Search is the only branch that does not load from the repository.
                Output(
                    categories = searchCategoryCache.getCategories(),
                )
            }
            is Destination.ParentCategorySelect -> {
                Output(
                    categories = homeCategoryRepository.loadCategories(filterNonEmpty = false)
                )
            }
            is Destination.SubCategorySelect -> {
                Output(
                    categories = homeCategoryRepository.loadCategories(filterNonEmpty = false)
                )
            }
            is Destination.DeepLink -> {
                Output(
                    categories = homeCategoryRepository.loadCategories(filterNonEmpty = false),
                )
            }
            null -> {
                Output(
                    categories = homeCategoryRepository.loadCategories(filterNonEmpty = false),
                )
            }
        }
    }
}
