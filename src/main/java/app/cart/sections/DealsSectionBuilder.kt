/*
 * Builds the deals listing from the collection with slug "bundles". Each subcollection adds an
 * optional header, an optional description and rows of product tiles to one flat list, plus one
 * tab entry. Two counters run across sections: one counts listing items to give each tab its
 * anchor range, the other counts products to give each tile a running index.
 */
package app.cart.sections

import app.analytics2.FlagProvider
import ageverification2.AgeRestrictionChecker
import ageverification2.ProductItemMapper
import app.cart.refreshItem
import app.cart.SyncSource
import app.cart.model.Collection
import app.cart.model.Product
import app.cart.model.ProductContext
import app.cart.model.SubCollection
import featureflags.BooleanFeatureFlag
import app.layout.ButtonStyleHost
import app.layout.Description
import app.layout.Header
import app.layout.chunkPairs
import app.layout.chunkTriples
import listing.ProductListData
import listing.TabRowItem
import app.navigation2.ProductDetail
import app.product2.ProductTileState
import kotlin.jvm.internal.Ref

/**
 * Handles the mapping from [Collection] return object to the UI-compatible data.
 * Mostly outputs a product list where all subcollections are shown and separated using a tab row.
 */
class DealsSectionBuilder(
    private val cartRepository: SyncSource,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val productItemMapper: ProductItemMapper,
    private val featureFlagRepository: FlagProvider,
) {
    suspend fun buildDealsSection(collections: List<Collection>): ProductListData? {
        // Only the first collection with slug "bundles" is used; without one, no section is built
        // and null is returned.
        val shopCollection = collections.firstOrNull { collection ->
            collection.slug == "bundles"
        } ?: return null

        val tabRows = mutableListOf<TabRowItem>()

        // Counts listing items appended so far, so its value before a section is that section's
        // first index in listingItems.
        val anchorCounter = Ref.IntRef()
        // Counts products from earlier sections; it grows by product count, not by rows.
        val elementCounter = Ref.IntRef()
        val listingItems = buildList<ButtonStyleHost> {
            shopCollection.subCollections.forEach { section ->
                val currentAnchor = anchorCounter.element
                val currentElementCount = elementCounter.element

                // The buildList receiver is passed in so appendTiles appends straight into the
                // result, and its added-item count advances anchorCounter.
                appendTiles(
                    items = this,
                    section = section,
                    currentElementCount = currentElementCount,
                    adder = { added -> anchorCounter.element += added },
                )
                elementCounter.element += section.products.size

                // Anchors span this section's items inclusively. For example, a header, a
                // description and two rows starting at 0 give 0 to 3, and the next section starts
                // at 4. If a section adds nothing, the end is one below the start.
                val tabModel = TabRowItem(
                    startAnchorIndex = currentAnchor,
                    endAnchorIndex = anchorCounter.element - 1,
                    id = section.slug,
                    title = section.title ?: "",
                )
                tabRows += tabModel
            }
        }

        return ProductListData(
            title = shopCollection.shortTitle,
            tabRows = tabRows,
            listingItems = listingItems,
        )
    }

    private suspend fun appendTiles(
        items: MutableList<ButtonStyleHost>,
        section: SubCollection,
        currentElementCount: Int,
        adder: (Int) -> Unit,
    ) {
        // Sums every item this call appends, so the caller's anchor stays in step with
        // listingItems.
        var elementDifference = 0

        section.title?.let { title ->
            if (title.isNotEmpty()) {
                items += Header(text = title)
                elementDifference += 1
            }
        }

        section.description?.let { text ->
            if (text.isNotEmpty()) {
                items += Description(text = text)
                elementDifference += 1
            }
        }


        // The flag picks pair rows over triple rows. It is read again for every section.
        val rowModels =
            if (featureFlagRepository.getBoolean(BooleanFeatureFlag.LARGE_PRODUCT_TILES)) {
                mapTiles(
                    section = section,
                    currentElementCount = currentElementCount,
                ).chunkPairs()
            } else {
                mapTiles(
                    section = section,
                    currentElementCount = currentElementCount,
                ).chunkTriples()
            }

        items += rowModels
        // Each row is one listing item, so rows are counted here, not tiles.
        elementDifference += rowModels.size
        adder(elementDifference)
    }

    private suspend fun mapTiles(section: SubCollection, currentElementCount: Int): List<ProductTileState> {
        return section.products.mapIndexed { index, product ->
            product as Product
            productItemMapper.verify(
                product = refreshItem(cartRepository, product),
                trackingOrigin = ProductDetail.BundleDetail(
                    subCategoryId = section.id,
                    subCategoryName = section.title ?: "",
                    productIndex = currentElementCount + index,
                    productContext = ProductContext(
                        payload = product.productContext?.payload,
                    ),
                    adInfo = product.adInfo,
                ),
                deliveryState = ageRestrictionChecker.checkStatus(product),
            )
        }
    }
}
