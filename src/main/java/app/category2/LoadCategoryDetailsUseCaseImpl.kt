/*
 * Loads one parent category's details for the selected hub and reshapes them into a flat product
 * list, subcategory headers, parent info and the start offset of each subcategory's section. The
 * fetch runs on the IO dispatcher. On success, buildCategoryItems flattens the products in
 * subcategory order and refreshes each one through refreshItem with the cart sync source. Failures
 * are reported through logException and returned as Failure without further processing.
 */
package app.category2

import api.ApiResult
import api.ErrorModel
import app.cart.refreshItem
import app.cart.SyncSource
import app.cart.model.ProductContext
import app.catalog2.CategoryDetails
import app.categories2.CategoryRepository
import app.categories2.FetchCategoryDetailsCall
import app.crash.logException
import app.hub.repository.HubClient
import app.product.api.Outcome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.id.SessionIdSource
import java.io.IOException

internal class LoadCategoryDetailsUseCaseImpl(
    private val categoryService: CategoryRepository,
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource,
    private val cartRepository: SyncSource,
) : CategoryDetailsRepository {

    override suspend fun fetchDetails(parentId: String): Outcome<CategoryDetailsRepository.CategoryDetails> {
        // Unlike the category-list loader, a missing hub or slug does not stop the load; an empty
        // slug is sent instead.
        val hubSlug = hubRepository.setEnabled(false).getOrNull()?.slug.orEmpty()
        val call = categoryService.categoryDetailsCall(
            parentSlug = parentId,
            hubSlug = hubSlug,
            sessionId = getLocale.getSessionId(),
            imageRedux = "square-thumbnails",
        )
        return when (
            val result = withContext(Dispatchers.IO) {
                FetchCategoryDetailsCall(call, categoryService.logger)()
            }
        ) {
            is ApiResult.Success -> Outcome.Success(buildCategoryItems(result.value))
            is ApiResult.Error -> {
                val errorModel = result.error
                logException(Exception("LoadCategoryDetailsUseCaseImpl: Couldn't load category details -> ${errorModel.message}"))
                Outcome.Failure(errorModel)
            }

            is ApiResult.Exception -> {
                // An IOException maps to CONNECTION_ERROR, and any other throwable maps to
                // EXCEPTION.
                val errorModel =
                    if (result.exception is IOException) ErrorModel.CONNECTION_ERROR else ErrorModel.EXCEPTION
                logException(Exception("LoadCategoryDetailsUseCaseImpl: Couldn't load category details -> ${errorModel.message}"))
                Outcome.Failure(errorModel)
            }
        }
    }

    /**
     * Only the product is refreshed; the item's original productContext is carried over unchanged.
     */
    private suspend fun loadItemDetails(item: CategoryProduct): CategoryProduct {
        val product = refreshItem(cartRepository, item.product)
        return CategoryProduct(product, item.productContext)
    }

    /**
     * The offsets are counted from productList.count, while the flat list takes
     * productList.products, so the two must agree for each offset to point at the first product of
     * its section. With no subcategories the scan yields only [0], so sectionIndexes is [0] rather
     * than empty.
     */
    private suspend fun buildCategoryItems(details: CategoryDetails) : CategoryDetailsRepository.CategoryDetails {
        val subCategories = details.subcategories
        val subCategoryItems =
            subCategories.map { subCategory ->
                DetailsSubCategory(
                    id = subCategory.id,
                    title = subCategory.name,
                    icon = subCategory.icon
                )
            }
        // Running product totals: the start offset of each subcategory's section (one per subcategory)
        val sectionSizes = mutableListOf(0).apply { addAll(subCategories.scan(0) { acc, subCategory -> acc + (subCategory.productList?.count ?: 0) }.drop(1).dropLast(1)) }
        // Products are flattened in subcategory order, so the offsets above index into this list.
        // For example, counts 3, 0 and 5 give section starts [0, 3, 3].
        val longProducts: List<CategoryProduct> =
            subCategories
                .flatMap { subCategory -> subCategory.productList?.products.orEmpty() }
                .map { product -> CategoryProduct(product, ProductContext(product.productContext?.payload)) }
        // The parent keeps only the id and title from the details response.
        val parentCategory = DetailsCategory(id = details.id, title = details.title)

        // Products are refreshed one after another inside a suspending map, so the total time
        // grows with the product count. Order is preserved, which keeps the section offsets valid.
        val categoryProducts =
            longProducts.map { longProduct ->
                loadItemDetails(longProduct)
            }

        return CategoryDetailsRepository.CategoryDetails(
            parentCategory = parentCategory,
            subCategories = subCategoryItems,
            categoryProducts = categoryProducts,
            sectionIndexes = sectionSizes,
        )
    }
}
