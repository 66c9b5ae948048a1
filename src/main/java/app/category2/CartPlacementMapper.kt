/*
 * Groups product tiles under subcategory headers for a category listing, with no page item at the
 * top and no trailing spacer. mapItems builds each tile from the product's age-restriction status,
 * its subcategory placement tracking and its current cart count. assemble then interleaves headers
 * and product rows, treating topPairSubCategoriesIndexes as the product positions where sections
 * start. Whether rows hold two or three tiles depends on a feature flag that is read lazily and
 * then kept for the lifetime of the instance.
 */
package app.category2

import kotlinx.collections.immutable.toImmutableList
import app.analytics2.FlagProvider
import app.cart.model.getFirstCampaign
import app.layout.Header
import app.layout.ListingState
import app.layout.chunkPairs
import app.layout.chunkTriples
import app.navigation2.ProductDetail
import app.product2.ProductTileState
import ageverification2.AgeRestrictionChecker
import ageverification2.ProductItemMapper
import com.melvotec.consumer.util.tracker.helper.ProductPlacementTracking
import ui2.SubCategoryIndex

class CartPlacementMapper(
    private val cartRepository: app.cart.SyncSource,
    private val itemMapper: AgeRestrictionChecker,
    private val placementRepository: ProductItemMapper,
    featureFlagRepository: FlagProvider,
) : AnalyticsTracker {

    /**
     * The flag is read on first access and cached, so later flag changes are not seen by this
     * instance; when enabled, rows hold pairs, otherwise triples.
     */
    private val featureFlagEnabled by lazy {
        featureFlagRepository.isEnabled(FeatureToggle.DealsLayout)
    }

    suspend fun assemble(
        category: DetailsCategory,
        subCategoryList: List<DetailsSubCategory>,
        products: List<CategoryProduct>,
        topPairSubCategoriesIndexes: List<Int>,
        shouldDisplay1FacetModal: Boolean,
        shouldDisplay2FacetModal: Boolean,
    ): ListingState {
        val result: List<ProductTileState> = mapItems(
            category,
            products,
            topPairSubCategoriesIndexes,
            subCategoryList,
            shouldDisplay1FacetModal,
            shouldDisplay2FacetModal
        )

        // The list is typed Any because it mixes Header items with chunked rows.
        val finalList = mutableListOf<Any>()
        val currentReductionList = mutableListOf<ProductTileState>()

        // Without one start index per subcategory, no rows or headers are built and the listing is
        // empty.
        if (subCategoryList.size == topPairSubCategoriesIndexes.size) {
            val totalItems = result.size + subCategoryList.size
            var subCategoryArrayIndex = 1

            for (index in 1 until totalItems) {
                // Once every header has been placed, each remaining slot maps straight to a
                // product by subtracting the header count.
                if (subCategoryArrayIndex >= topPairSubCategoriesIndexes.size) {
                    currentReductionList.add(
                        result[index - subCategoryArrayIndex]
                    )
                } else if (index == topPairSubCategoriesIndexes[subCategoryArrayIndex] + subCategoryArrayIndex) {
                    // The row size is chosen at each flush, so every section in one listing uses
                    // the same layout.
                    val chunkedList = if (featureFlagEnabled) {
                        currentReductionList.chunkPairs()
                    } else {
                        currentReductionList.chunkTriples()
                    }

                    finalList.addAll(
                        chunkedList
                    )

                    // Clearing the pending tiles keeps products from one section out of the rows
                    // of the next.
                    currentReductionList.clear()

                    finalList.add(
                        Header(
                            title = subCategoryList[subCategoryArrayIndex].title,
                        )
                    )
                    subCategoryArrayIndex += 1
                } else {
                    currentReductionList.add(result[index - subCategoryArrayIndex])
                }
            }
            // Products after the last header are flushed here, using the same pair-or-triple
            // choice.
            if (currentReductionList.isNotEmpty()) {
                val chunkedList = if (featureFlagEnabled) {
                    currentReductionList.chunkPairs()
                } else {
                    currentReductionList.chunkTriples()
                }

                finalList.addAll(
                    chunkedList
                )
            }
        }

        return ListingState(items = finalList.toImmutableList())
    }

    private suspend fun mapItems(
        category: DetailsCategory,
        products: List<CategoryProduct>,
        topPairSubCategoriesIndexes: List<Int>,
        subCategoryList: List<DetailsSubCategory>,
        shouldDisplay1FacetModal: Boolean,
        shouldDisplay2FacetModal: Boolean
    ): List<ProductTileState> {
        // Each product position is looked up against the start indexes to find its subcategory for
        // tracking.
        val categoryIndex = SubCategoryIndex(topPairSubCategoriesIndexes)
        val placements = products.mapIndexed { index, it ->
            val status = itemMapper.checkStatus(it.product)
            val sectionIndex = categoryIndex.findSectionIndex(index)
            val section = sectionIndex?.let {
                subCategoryList[it]
            }

            // A missing section gives the tracking an empty id and title and index 0; status comes
            // from the age-restriction check.
            placementRepository.verify(
                it.product,
                ProductDetail.Category(
                    placement = ProductPlacementTracking(
                        id = section?.id ?: "",
                        title = section?.title ?: "",
                        index = sectionIndex ?: 0,
                    ),
                    position = index,
                    categoryId = category.id,
                    categoryName = category.title,
                    shouldDisplay1FacetModal = shouldDisplay1FacetModal,
                    shouldDisplay2FacetModal = shouldDisplay2FacetModal,
                    trackingId = it.productContext,
                    adInfo = it.product.adInfo,
                    prismCampaignId = it.product.promotions?.getFirstCampaign()?.id,
                    prismCampaignName = it.product.promotions?.getFirstCampaign()?.label,
                ),
                status,
            )
        }

        // Counts are read from the cart source one sku at a time, after all tiles have been built.
        return placements.map {
            it.copyWith(count = cartRepository.fetchSize(it.sku))
        }
    }
}
