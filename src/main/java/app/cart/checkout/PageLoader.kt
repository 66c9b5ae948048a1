/*
 * Builds the cart's tile states from a product list and optional promotions. Campaign products are
 * mapped first, and each found SKU is removed from a working pool. Whatever stays in the pool is
 * then mapped as regular tiles. A single counter numbers every tile across both passes. The result
 * bundles all tiles, the regular ones and the grouped campaign state.
 */
package app.cart.checkout

import ageverification2.AgeRestrictionChecker
import ageverification2.ProductItemMapper
import app.agecheck.AppColors
import app.cart.di.CartPromotionsState
import app.cart.model.Product
import app.cart3.CartPromotions
import app.cart.di.CartCampaignState
import app.navigation2.ProductDetail
import app.product2.ProductTileState
import app.ui2.BadgeSize
import app.ui2.LabelInfoState
import kotlinx.collections.immutable.toImmutableList

/**
 * Loads product tiles, splitting them into campaign-grouped and regular.
 */
class PageLoader(
    private val productItemMapper: ProductItemMapper,
    private val ageRestrictionChecker: AgeRestrictionChecker,
) {

    suspend fun loadPages(
        products: List<Product>,
        promotions: CartPromotions?,
    ): LoadingState {
        // Working copy of the products; campaign SKUs are removed from it so those products are
        // not mapped again as regular tiles.
        val pool = products.toMutableList()
        val allProducts = mutableListOf<ProductTileState>()
        var promotionsState: CartPromotionsState? = null
        // Running position of each tile across campaigns and remaining products
        var i = 0

        // With no promotions, every product lands in the regular list and promotions stays null.
        if (promotions != null) {
            val campaigns = promotions.campaigns.distinct().map { campaign ->
                val campaignStart = i
                // A SKU with no matching product returns null and does not advance i, so if a
                // campaign's first SKU is missing, the next found product still gets the label.
                // The lookup searches products, not the pool, so a SKU listed by two campaigns
                // gives a tile in each.
                val promoTiles = campaign.productSkus.distinct().mapIndexedNotNull { index, sku ->
                    val product = products.firstOrNull { it.sku == sku } ?: return@mapIndexedNotNull null
                    val ageRestrictionState = ageRestrictionChecker.check(product)
                    val dup = product.isDuplicatedMdqProduct
                    val tile = productItemMapper.map(
                        product.copy(offerLabel = null),
                        nav = ProductDetail.Cart(
                            false,
                            product.trackingId,
                            product.count,
                            i,
                            campaign.id,
                            campaign.label,
                        ),
                        ageRestrictionState = ageRestrictionState,
                        showOfferLabel = dup,
                        // Only the first product of a campaign carries the campaign label
                        labelInfoState = if (i == campaignStart) {
                            LabelInfoState(
                                label = campaign.label,
                                size = BadgeSize.SMALL,
                                iconRes = R.drawable.ic_percentage,
                                backgroundColor = AppColors.WORK_LABEL_BACKGROUND,
                                labelColor = AppColors.WORK_LABEL_TEXT,
                            )
                        } else {
                            null
                        },
                    )
                    // Example: campaigns of two and one found products take positions 0, 1 and 2,
                    // and three regular products then get 3, 4 and 5.
                    i += 1
                    pool.removeIf { it.sku == sku }
                    // allProducts keeps campaign tiles before regular ones, in campaign order.
                    allProducts += tile
                    tile
                }
                CartCampaignState(
                    id = campaign.id,
                    title = campaign.label,
                    products = promoTiles.toImmutableList(),
                )
            }
            promotionsState = CartPromotionsState(campaigns.toImmutableList())
        }

        // Append remaining (non-campaign) products
        val productsWithoutPromotions = pool.distinct().map { product ->
            val ageRestrictionState = ageRestrictionChecker.check(product)
            // Regular tiles carry no tracking id or campaign, only count and position.
            val tile = productItemMapper.map(
                product.copy(offerLabel = null),
                nav = ProductDetail.Cart(
                    false,
                    null,
                    product.count,
                    i,
                ),
                ageRestrictionState = ageRestrictionState,
                showOfferLabel = product.isDuplicatedMdqProduct,
            )
            i += 1
            tile
        }
        allProducts += productsWithoutPromotions

        return LoadingState(
            allProducts = allProducts.toImmutableList(),
            productsWithoutPromotions = productsWithoutPromotions.toImmutableList(),
            promotions = promotionsState,
        )
    }
}
