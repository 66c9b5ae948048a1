/*
 * Turns the order-again sections fetched for the current hub session into a flat list of UI state
 * objects. fetchOrderAgain gets a session token, then either reuses the sections cached in
 * products or loads them through the client. It hands them to mapItems, which sends each section
 * by type to mapPlainSection or mapColoredSection, to mapGroup with mapProductGroup, or to
 * mapCarousel. Each product goes through refreshItem against the cart source, then through
 * productItemMapper.verify with a ProductDetail holding tracking data and an age-restriction
 * delivery state. One lazily read feature flag picks two-per-row or three-per-row grids
 * throughout.
 */
package com.melvotec.consumer.feature.orderagain

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color
import api.ApiResult
import api.ErrorModel
import ui.button.ButtonState
import ui.button.DeeplinkButtonState
import ui.button.ServerDrivenStyle
import ui.button.TextSize
import ui.button.UiState
import app.cart.SyncSource
import app.cart.refreshItem
import app.checkout2.DeliveryState
import app.agecheck.AppColors
import app.analytics2.FlagProvider
import app.format.StringResources
import app.highlight.HighlightedThreeGridProductsState
import app.highlight.HighlightedTwoGridProductsState
import app.highlight.RecentOrdersHeaderState
import app.highlight.RecentOrdersItemState
import app.highlight.RecentProductsFooterState
import app.hub.repository.HubClient
import ageverification2.AgeRestrictionChecker
import ageverification2.ProductItemMapper
import kotlinx.collections.immutable.toImmutableList
import app.layout.Header
import app.layout.chunkPairs
import app.layout.chunkTriples
import app.cart.model.Product
import app.cart.model.getFirstCampaign
import app.navigation2.ProductDetail
import app.orderagain2.OrderAgainSection
import app.orderagain2.OrderAgainSource
import app.orderagain2.RecentOrder
import session.id.SessionIdSource
import app.swimlane.EnhancedSwimlaneState
import app.swimlane.HeadingState
import featureflags.BooleanFeatureFlag
import java.net.UnknownHostException

class FetchOrderAgainUseCase(
    private val client: OrderAgainSource,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val cartRepository: SyncSource,
    private val hubRepository: HubClient,
    private val getLocale: SessionIdSource,
    private val resourceProvider: StringResources,
    private val productItemMapper: ProductItemMapper,
    featureFlagRepository: FlagProvider
) {
    /**
     * Read from the flag provider on first access only, then kept for the life of the instance.
     * True selects rows of pairs and false rows of triples, for both highlighted sections and the
     * recent-products grid.
     */
    private val cartSyncEnabled: Lazy<Boolean> =
        lazy { featureFlagRepository.getBoolean(BooleanFeatureFlag.LARGE_PRODUCT_TILES) }
    /**
     * Holds the sections from the last successful fetch. Once this list is non-empty, every later
     * call reuses it, so forceRefresh never causes a new request. An empty successful result
     * leaves the next call fetching again.
     */
    private var products: List<OrderAgainSection>? = null
    suspend fun fetchOrderAgain(forceRefresh: Boolean): Result<List<Any>> {
        // The token is needed even when cached sections exist, so a missing token fails with
        // HubSlugNotFound before the cache is checked.
        val token = hubRepository.getSessionToken()
            ?: return Result.failure(FetchOrderAgainFailure.HubSlugNotFound)
        if (!products.isNullOrEmpty()) {
            return Result.success(mapItems(products!!, forceRefresh))
        }

        val response = client.fetchOrderAgain(token, getLocale.getSessionId())

        // Errors fold into two failures: a CONNECTION_ERROR model or an UnknownHostException
        // becomes Network, and anything else becomes Server. Nothing is cached on failure.
        return when (response) {
            is ApiResult.Success -> {
                products = response.value
                Result.success(mapItems(response.value, forceRefresh))
            }

            is ApiResult.Error -> {
                if (response.error == ErrorModel.CONNECTION_ERROR) {
                    Result.failure(FetchOrderAgainFailure.Network)
                } else {
                    Result.failure(FetchOrderAgainFailure.Server)
                }
            }

            is ApiResult.Exception -> {
                if (response.exception is UnknownHostException) {
                    Result.failure(FetchOrderAgainFailure.Network)
                } else {
                    Result.failure(FetchOrderAgainFailure.Server)
                }

            }
        }
    }

    private suspend fun mapItems(
        list: List<OrderAgainSection>,
        forceRefresh: Boolean
    ): List<Any> {
        // Section order is kept. A highlighted section adds one element. A recent-orders section
        // adds a header plus one item per order. A recent-products section adds a header, grid
        // rows and possibly a footer.
        val result = mutableListOf<Any>()

        // parentIndex is the section's index in the input list, not in the output, and it seeds
        // the list positions of recent orders.
        list.forEachIndexed { parentIndex, section ->
            when (section) {
                is OrderAgainSection.HighlightedProducts -> if (cartSyncEnabled.value) {
                    result.add(
                        section.mapPlainSection(
                            { refreshItem(cartRepository, it) },
                            ageRestrictionChecker::checkStatus
                        )
                    )
                } else {
                    result.add(
                        section.mapColoredSection(
                            { refreshItem(cartRepository, it) },
                            ageRestrictionChecker::checkStatus
                        )
                    )
                }

                is OrderAgainSection.RecentOrders -> {
                    result.addAll(section.mapGroup(parentIndex))
                }

                is OrderAgainSection.RecentProducts -> result.addAll(
                    section.mapCarousel(
                        forceRefresh
                    )
                )
            }
        }

        return result
    }

    private suspend fun OrderAgainSection.RecentOrders.mapGroup(parentIndex:Int) = buildList<Any> {
        // The header button exists only when the section supplies one. It always uses the
        // primary/whiteHeavy style and extra-small text.
        val button = this@mapGroup.button?.let {
            DeeplinkButtonState(
                deeplink = it.deeplink,
                state = ButtonState(
                    it.text,
                    ServerDrivenStyle(UiState(AppColors.primary, AppColors.whiteHeavy)),
                    TextSize.X_SMALL
                )
            )
        }
        add(
            RecentOrdersHeaderState(
                trackingType = trackingType,
                title = title,
                buttonState = button
            )
        )

        // Each position is parentIndex plus the order's index: a section at index 2 with three
        // orders yields positions 2, 3 and 4.
        addAll(
            recentOrders.mapIndexed { index, order ->
                order.mapProductGroup(order.trackingType, parentIndex + index, ageRestrictionChecker::checkStatus)
            }
        )
    }

    private suspend fun OrderAgainSection.RecentProducts.mapCarousel(
        forceRefresh: Boolean
    ) = buildList<Any> {
        // Only a partial page is shown (with a footer) when not forced and the page size is smaller than the list
        val pageLimit = pageSize ?: 0
        // Example: with pageSize 4, 10 products and forceRefresh false, hasMore is true, so 4
        // products and a footer are emitted. With pageSize null (limit 0), pageSize 10, or
        // forceRefresh true, all 10 products are emitted and there is no footer.
        val hasMore = !forceRefresh && pageLimit >= 1 && pageLimit < products.size
        // pageSize is non-null here because hasMore needs pageLimit >= 1, and only a set pageSize
        // gives that.
        val productSize = if (hasMore) pageSize!! else products.size
        add(Header(title))
        // index counts positions in the unchunked list. The delivery state is checked on the
        // product as received, while the tile is built from the cart-refreshed copy.
        val mapped = products.take(productSize).mapIndexed { index, product ->
            val syncedProduct = refreshItem(cartRepository, product)
            productItemMapper.verify(
                syncedProduct,
                ProductDetail.OrderAgainRecentProducts(
                    trackingType,
                    index,
                    product.productContext,
                    product.promotions?.getFirstCampaign()?.id,
                    product.promotions?.getFirstCampaign()?.label,
                    product.adInfo
                ),
                deliveryState = ageRestrictionChecker.checkStatus(product)
            )
        }
        // Each chunk becomes its own element of the output list, following the same flag as the
        // highlighted sections.
        if (cartSyncEnabled.value) addAll(mapped.chunkPairs()) else addAll(mapped.chunkTriples())
        if (hasMore){
            // The same recent_products string serves as both the visible title and the content
            // description.
            RecentProductsFooterState(
                title = resourceProvider.getText(R.string.recent_products),
                contentDescription = resourceProvider.getText(R.string.recent_products)
            ).let(this::add)
        }
    }

    /**
     * Builds the three-per-row variant. A missing title or background color falls back to black
     * and bright grey. mapItems passes the cart refresh as extraMapping and the age check as
     * mapping.
     */
    private suspend fun OrderAgainSection.HighlightedProducts.mapColoredSection(
        extraMapping: suspend (Product) -> Product,
        mapping: suspend (Product) -> DeliveryState?
    ) = HighlightedThreeGridProductsState(
        trackingType = trackingType,
        title = title,
        titleColor = titleColor?.let { Color(AndroidColor.parseColor(it)) } ?: AppColors.black,
        backgroundColor = backgroundColor?.let { Color(AndroidColor.parseColor(it)) }
            ?: AppColors.brightGrey,
        threeProductTiles = products.mapIndexed { index, product ->
            val syncedProduct = extraMapping(product)
            productItemMapper.verify(
                syncedProduct,
                ProductDetail.OrderAgainHighlights(
                    trackingType,
                    index,
                    product.productContext,
                    product.promotions?.getFirstCampaign()?.id,
                    product.promotions?.getFirstCampaign()?.label,
                    product.adInfo
                ),
                deliveryState = mapping(product)
            )
        }.chunkTriples().toImmutableList(),
    )

    /**
     * Works like mapColoredSection, except that tiles are chunked into pairs and stored in a
     * two-grid state. The two must be changed together when tracking details or color defaults
     * change.
     */
    private suspend fun OrderAgainSection.HighlightedProducts.mapPlainSection(
        extraMapping: suspend (Product) -> Product,
        mapping: suspend (Product) -> DeliveryState?
    ) = HighlightedTwoGridProductsState(
        trackingType = trackingType,
        title = title,
        titleColor = titleColor?.let { Color(AndroidColor.parseColor(it)) } ?: AppColors.black,
        backgroundColor = backgroundColor?.let { Color(AndroidColor.parseColor(it)) }
            ?: AppColors.brightGrey,
        twoProductTiles = products.mapIndexed { index, product ->
            val syncedProduct = extraMapping(product)
            productItemMapper.verify(
                syncedProduct,
                ProductDetail.OrderAgainHighlights(
                    trackingType,
                    index,
                    product.productContext,
                    product.promotions?.getFirstCampaign()?.id,
                    product.promotions?.getFirstCampaign()?.label,
                    product.adInfo
                ),
                deliveryState = mapping(product)
            )
        }.chunkPairs().toImmutableList(),
    )

    /**
     * positionFrom becomes both the item's listPosition and the order position inside each
     * product's tracking detail. The index inside ProductDetail is the product's position within
     * this order. Missing colors default to black text on whiteHeavy.
     */
    private suspend fun RecentOrder.mapProductGroup(
        trackingType: String,
        positionFrom: Int,
        mapping: suspend (Product) -> DeliveryState?
    ): RecentOrdersItemState {
        return RecentOrdersItemState(
            id = id,
            listPosition = positionFrom,
            title = title,
            status = status,
            address = address,
            titleColor = titleColor?.let { Color(AndroidColor.parseColor(it)) }
                ?: AppColors.black,
            backgroundColor = backgroundColor?.let { Color(AndroidColor.parseColor(it)) }
                ?: AppColors.whiteHeavy,
            enhancedSwimlaneState = EnhancedSwimlaneState(
                headingState = HeadingState.Empty,
                products = products.mapIndexed { index, product ->
                    val syncedProduct = refreshItem(cartRepository, product)
                    // Each swimlane has an empty heading, is never highlighted and has a
                    // transparent background.
                    productItemMapper.verify(
                        syncedProduct,
                        ProductDetail.OrderAgainRecentOrders(
                            trackingType,
                            index,
                            positionFrom,
                            product.productContext,
                            product.promotions?.getFirstCampaign()?.id,
                            product.promotions?.getFirstCampaign()?.label,
                            product.adInfo
                        ),
                        deliveryState = mapping(product)
                    )
                }.toImmutableList(),
                isHighlighted = false,
                backgroundColor = Color.Transparent
            )
        )
    }
}
