/*
 * Loads the category list for the currently selected hub, turns each entry into a cart Category,
 * stores the list in the search cache and returns it with a title as an Outcome. The hub slug is
 * resolved first, and without it no request is built. The request runs on the IO dispatcher. Each
 * ApiResult case becomes a Success or a Failure, and both failure paths are written to the Logger
 * and reported through logException.
 */
package app.category2

import api.ApiResult
import api.ErrorModel
import app.cart.model.Category
import app.categories.CategoryHolder
import app.categories2.CategoryRepository
import app.categories2.FetchCategoriesCall
import app.crash.logException
import app.R
import app.format.StringResources
import app.hub.repository.HubClient
import app.product.api.Outcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import session.id.SessionIdSource
import java.io.IOException

internal class LoadCategoriesUseCaseImpl(
    private val categoryService: CategoryRepository,
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource,
    private val resourceProvider: StringResources,
    private val searchCategoryCache: CategoryHolder,
) {

    /**
     * Returns Failure when there is no hub, when the API reports an error or when the call throws.
     * Otherwise it returns Success with the title and the mapped list.
     */
    suspend fun loadCategories(): Outcome<Output> {
        // A missing hub or a null slug ends the load here, before any call is created.
        val hubSlug = hubRepository.setEnabled(false).getOrNull()?.slug
            ?: return Outcome.Failure(ErrorModel(message = "Selected hub is empty"))

        val call =
            categoryService.categoriesCall(
                hubSlug = hubSlug,
                sessionId = getLocale.getSessionId(),
                imageRedux = "square-thumbnails",
            )
        return when (
            val result = withContext(Dispatchers.IO) {
                // The call runs inside withContext(Dispatchers.IO), so the blocking fetch stays
                // off the caller's dispatcher.
                FetchCategoriesCall(call, categoryService.logger)()
            }
        ) {
            is ApiResult.Success -> {
                val categoryGroup = result.value
                val categories =
                    categoryGroup.categories.map {
                        // Only top-level fields are copied, and every Category gets an empty child
                        // list.
                        Category(
                            it.id,
                            it.name,
                            it.slug,
                            it.image,
                            it.icon,
                            it.href,
                            emptyList()
                        )
                    } as ArrayList<Category>

                // The cache is filled before the Outcome is returned, so search sees the same list
                // this call hands back.
                searchCategoryCache.setCategories(categories)
                // A null server title falls back to the localized empty-title string.
                val title = categoryGroup.title ?: resourceProvider.getText(R.string.repo_categories_empty_title)
                Outcome.Success(Output(title, categories))
            }

            is ApiResult.Error -> {
                val errorModel = result.error
                val message = "Couldn't load categories -> ${errorModel.message}"
                Logger.log(message)
                logException(Exception(message))
                Outcome.Failure(errorModel)
            }

            is ApiResult.Exception -> {
                // An IOException becomes CONNECTION_ERROR, and any other throwable becomes the
                // generic EXCEPTION model.
                val errorModel =
                    if (result.exception is IOException) ErrorModel.CONNECTION_ERROR else ErrorModel.EXCEPTION
                val message = "Couldn't load categories -> ${errorModel.message}"
                Logger.log(message)
                logException(Exception(message))
                Outcome.Failure(errorModel)
            }
        }
    }
}
