/*
 * Builds a product listing in which product tiles are grouped under subcategory headers and laid
 * out two per row. assemble first turns every product into a tile through mapItems, which adds
 * age-restriction status, placement tracking and the current cart count. It then puts the optional
 * page item from categoryPageFactory at the top. Next it walks headers and products together,
 * treating topPairSubCategoriesIndexes as the product positions where each subcategory starts. It
 * always ends the list with a fixed spacer.
 */
package app.category2

import kotlinx.collections.immutable.toImmutableList
import ageverification2.AgeRestrictionChecker
import ageverification2.ProductItemMapper
import app.cart.model.getFirstCampaign
import app.layout.ButtonStyleHost
import app.layout.Header
import app.layout.ListingState
import app.layout.SpacerItem
import app.layout.chunkPairs
import app.navigation2.ProductDetail
import app.product2.ProductTileState
import com.melvotec.consumer.util.tracker.helper.ProductPlacementTracking
import ui2.SubCategoryIndex

class CartPlacementAssembler(
    private val cartRepository: app.cart.SyncSource,
    private val productItemMapper: ProductItemMapper,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val categoryPageFactory: CategoryPageFactory,
) {

    suspend fun assemble(
        category: DetailsCategory,
        subCategoryList: List<DetailsSubCategory>,
        products: List<CategoryProduct>,
        topPairSubCategoriesIndexes: List<Int>,
        shouldDisplay1FacetModal: Boolean,
        shouldDisplay2FacetModal: Boolean,
        topSafeDistance: Int,
        isUXOptimisationsEnabled: Boolean,
    ): ListingState {
        // Rows are collected here in display order and are turned into an immutable list only when
        // the method returns.
        val finalList = mutableListOf<ButtonStyleHost>()
        val result: List<ProductTileState> = mapItems(
            category,
            products,
            topPairSubCategoriesIndexes,
            subCategoryList,
            shouldDisplay1FacetModal,
            shouldDisplay2FacetModal,
        )


        // The page item is added before any header or row, so it always comes first; a null result
        // adds nothing.
        categoryPageFactory.buildPage(
            topSafeDistance,
            subCategoryList,
            isUXOptimisationsEnabled,
        )?.let {
            finalList.add(it)
        }

        val currentReductionList = mutableListOf<ProductTileState>()

        // Headers and products are interleaved only when there is exactly one start index per
        // subcategory; otherwise the listing holds just the page item and the spacer.
        if (subCategoryList.size == topPairSubCategoriesIndexes.size) {
            // The loop index runs over merged slots for headers and products; subtracting the
            // number of headers already emitted gives the product position.
            val totalItems = result.size + subCategoryList.size
            var subCategoryArrayIndex = 0

            // Example with indexes [0, 2], subcategories A and B, and four products: slot 0
            // matches 0+0, so header A is added; slots 1 and 2 take products 0 and 1; slot 3
            // matches 2+1, so those two become one pair row and header B follows; slots 4 and 5
            // take products 2 and 3.
            for (index in 0 until totalItems) {
                if (subCategoryArrayIndex >= topPairSubCategoriesIndexes.size) {
                    currentReductionList.add(
                        result[index - subCategoryArrayIndex]
                    )
                } else if (index == topPairSubCategoriesIndexes[subCategoryArrayIndex] + subCategoryArrayIndex) {
                    // Pending tiles are flushed before the header so that each header is followed
                    // only by its own products; a header at slot 0 flushes an empty list.
                    val chunkedList = currentReductionList.chunkPairs()

                    finalList.addAll(
                        chunkedList
                    )

                    currentReductionList.clear()

                    finalList.add(
                        Header(
                            text = subCategoryList[subCategoryArrayIndex].title,
                        )
                    )
                    subCategoryArrayIndex += 1
                } else {
                    currentReductionList.add(result[index - subCategoryArrayIndex])
                }
            }
            // Tiles after the last header are still pending when the loop ends, so they are
            // flushed here.
            if (currentReductionList.isNotEmpty()) {
                val chunkedList = currentReductionList.chunkPairs()

                finalList.addAll(
                    chunkedList
                )
            }
        }

        // The spacer is appended even when no products or headers were added.
        finalList.add(
            SpacerItem(
                height = 80,
            )
        )



        return ListingState(finalList.toImmutableList())
    }

    private suspend fun mapItems(
        category: DetailsCategory,
        products: List<CategoryProduct>,
        topPairSubCategoriesIndexes: List<Int>,
        subCategoryList: List<DetailsSubCategory>,
        shouldDisplay1FacetModal: Boolean,
        shouldDisplay2FacetModal: Boolean
    ): List<ProductTileState> {
        // Each product is matched to a subcategory using its position against the start indexes.
        val categoryIndex = SubCategoryIndex(topPairSubCategoriesIndexes)
        val placements = products.mapIndexed { index, it ->
            val status = ageRestrictionChecker.checkStatus(it.product)
            val sectionIndex = categoryIndex.findSectionIndex(index)
            // When no section is found, the tracking gets an empty id and title and index 0.
            val section = sectionIndex?.let {
                subCategoryList[it]
            }

            productItemMapper.verify(
                it.product,
                ProductDetail.Category(
                    productPlacementTracking = ProductPlacementTracking(
                        id = section?.id ?: "",
                        title = section?.title ?: "",
                        index = sectionIndex ?: 0,
                    ),
                    productIndex = index,
                    parentCategoryId = category.id,
                    parentCategoryTitle = category.title,
                    isFromDeepLinkBanner = shouldDisplay2FacetModal,
                    isFromSearch = shouldDisplay1FacetModal,
                    productContext = it.productContext,
                    adInfo = it.product.adInfo,
                    prismCampaignId = it.product.promotions?.getFirstCampaign()?.id,
                    prismCampaignName = it.product.promotions?.getFirstCampaign()?.label,
                ),
                deliveryState = status
            )
        }

        // Cart counts are fetched in a second pass, with one suspending call per sku in product
        // order, after all tiles have been built.
        return placements.map {
            it.copy(count = cartRepository.fetchSize(it.sku))
        }
    }
}
