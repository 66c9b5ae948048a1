/*
 * Turns a search response into a flat list of screen rows, one section at a time and in the
 * section's own order. Each product in grid, list and enhanced-swimlane sections goes through the
 * same steps: it is refreshed through ItemRefresher against cartRepository, given a search
 * tracking event and an age-restriction status, and turned into a tile state by the mapper. Grid
 * sections are also grouped into rows, based on a feature flag, and framed by an optional header
 * and a trailing spacer. Empty-result sections are passed through as a single item.
 */
package app.cart2

import ageverification2.AgeRestrictionChecker
import ageverification2.ProductItemMapper
import app.analytics2.FlagProvider
import app.cart.ItemRefresher
import app.cart.SyncSource
import app.cart.model.Product
import app.cart.model.getFirstCampaign
import featureflags.BooleanFeatureFlag
import app.layout.Header
import app.layout.ListProductTileItem
import app.layout.ListingState
import app.layout.SpacerItem
import app.layout.chunkPairs
import app.layout.chunkTriples
import app.navigation2.ProductDetail
import app.navigation2.SwimlaneTypeResolver
import app.navigation2.TrackingSection
import app.search.glue.DeeplinkHeader
import app.search.glue.EmptyResultItem
import app.search.glue.EnhancedSwimlaneItem
import app.search2.SearchResponse
import app.search2.SearchResultItem
import app.product2.ProductTileState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Maps the sections of a [SearchResponse] to a [ListingState], refreshing each product
 * from the cart and resolving its tile state.
 */
class CartSectionsLoader(
    val cartRepository: SyncSource,
    val itemProcessor: AgeRestrictionChecker,
    val listingRepository: ProductItemMapper,
    val featureFlagRepository: FlagProvider,
) : SearchResultsSource {

    /**
     * flatMap keeps the response's section order, and each section adds zero or more rows. Because
     * the when is an expression with no else branch, a new SearchResultItem subtype has to be
     * handled here before this compiles.
     */
    override suspend fun fetchResults(response: SearchResponse): ListingState =
        ListingState(
            response.sections.flatMap { section ->
                when (section) {
                    is SearchResultItem.GridItem -> decorateItems(section, response.queryId)
                    is SearchResultItem.ListItem -> listTiles(section.products, response.queryId)
                    is SearchResultItem.EmptyItem ->
                        listOf(
                            EmptyResultItem(
                                section.headline,
                                section.body,
                                section.button,
                            ),
                        )
                    is SearchResultItem.EnhancedSwimlaneItem -> enhancedSwimlane(section, response)
                }
            }.toImmutableList(),
        )

    /**
     * Returns rows in the order header (if any), grouped tiles, spacer.
     */
    suspend fun decorateItems(
        section: SearchResultItem.GridItem,
        queryId: String?,
    ): List<Any> {
        // An empty grid adds nothing at all: no header and no spacer.
        if (section.products.isEmpty()) return emptyList()

        val productItems: List<Any> =
            section.products
                .mapIndexed { index: Int, product: Product ->
                    val refreshedProduct = ItemRefresher.refreshItem(cartRepository, product)

                    // Rank is the zero-based position within this section, so each section starts
                    // again at 0.
                    val event =
                        searchEvent(TrackingSection.SEARCH, index, queryId, product)

                    // The status is checked on the product as received, while the tile is built
                    // from the refreshed copy.
                    val status = itemProcessor.checkStatus(product)
                    val tile: ProductTileState =
                        listingRepository.toTileState(refreshedProduct, event, status)

                    tile
                }.let {
                    // The flag is read once per grid section, after all its tiles are built. It
                    // picks chunkPairs when on and chunkTriples when off.
                    val isEnabledLargeTiles =
                        featureFlagRepository.getBoolean(BooleanFeatureFlag.LARGE_PRODUCT_TILES)

                    if (isEnabledLargeTiles) {
                        chunkPairs(it)
                    } else {
                        chunkTriples(it)
                    }
                }

        // A button takes precedence over the title. A DeeplinkHeader is built even when the title
        // is null, and a Header only when there is a title but no button.
        val header =
            when {
                section.button != null ->
                    DeeplinkHeader(
                        title = section.title,
                        button = section.button,
                    )

                section.title != null -> Header(section.title)
                else -> null
            }

        // The header goes in at index 0 so it sits above the grouped rows. For example, a titled
        // grid that chunks into two rows gives [Header, row, row, SpacerItem(16)].
        return productItems.toMutableList().apply {
            if (header != null) add(0, header)
            add(SpacerItem(size = 16))
        }
    }

    /**
     * Unlike grids, list sections emit one ListProductTileItem per product, with no header, spacer
     * or chunking. An empty product list yields no rows.
     */
    private suspend fun listTiles(
        products: List<Product>,
        queryId: String?,
    ): List<Any> =
        products.mapIndexed { index, product ->
            val refreshed = ItemRefresher.refreshItem(cartRepository, product)

            val event =
                searchEvent(TrackingSection.SEARCH, index, queryId, product)

            val status = itemProcessor.checkStatus(product)

            ListProductTileItem(
                listingRepository.toTileState(refreshed, event, status),
                isListLayout = true,
            )
        }

    private suspend fun enhancedSwimlane(
        section: SearchResultItem.EnhancedSwimlaneItem,
        response: SearchResponse,
    ): List<Any> {
        // The tracking section is resolved once per swimlane from its id, with null passed as the
        // first argument.
        val type = SwimlaneTypeResolver.resolve(null, section.id)
        val previewProducts: ImmutableList<ProductTileState> =
            section.previewProducts
                .mapIndexed { index: Int, product: Product ->
                    val refreshedProduct = ItemRefresher.refreshItem(cartRepository, product)

                    // Recommendation swimlanes send a null queryId, so their events are not tied
                    // to the search query. Every other resolved type keeps the response's queryId.
                    val queryIdForItem =
                        if (type == TrackingSection.RECOMMENDATION) {
                            null
                        } else {
                            response.queryId
                        }

                    val event =
                        searchEvent(type, index, queryIdForItem, product)

                    val status = itemProcessor.checkStatus(product)
                    val tile: ProductTileState =
                        listingRepository.toTileState(refreshedProduct, event, status)

                    tile
                }.toImmutableList()

        // A swimlane always adds exactly one row, even when it has no preview products.
        return listOf(
            EnhancedSwimlaneItem(
                layoutTrackingId = section.layoutTrackingId,
                id = section.id,
                title = section.title,
                subtitle = section.subtitle,
                isHighlighted = section.isHighlighted,
                previewProducts = previewProducts,
                button = section.button,
                thumbnailImageUrl = section.thumbnailImageUrl,
                swimlaneName = section.swimlaneName,
            ),
        )
    }

    /**
     * Only the first campaign of the product's promotions is used. When promotions is null,
     * campaignId and campaignLabel are null.
     */
    private fun searchEvent(
        section: TrackingSection,
        index: Int,
        queryId: String?,
        product: Product,
    ): ProductDetail.SearchEvent {
        val campaign = product.promotions?.getFirstCampaign()
        // The !! on productContext throws a NullPointerException for any product without a
        // context. That aborts the whole fetchResults call, not just this section.
        return ProductDetail.SearchEvent(
            section = section,
            rank = index,
            queryId = queryId,
            productContext = product.productContext!!,
            adInfo = product.adInfo,
            campaignId = campaign?.id,
            campaignLabel = campaign?.label,
        )
    }
}
