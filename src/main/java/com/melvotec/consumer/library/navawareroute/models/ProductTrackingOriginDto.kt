/*
 * Models, as a closed set of Moshi-serializable variants, the screen a product interaction came
 * from, along with the context recorded for that screen. Each variant hands its own ScreenSource
 * type string to the sealed base constructor and carries only the fields that apply to it, such as
 * list indices, category or story ids, campaign fields and ad info. Most variants end with
 * optional prism campaign fields and an ad-info object that default to null. ProductDetail can
 * wrap another origin of this same type, so origins can nest.
 */
package com.melvotec.consumer.library.navawareroute.models

import app.analytics.source.ScreenSource
import com.melvotec.consumer.util.tracker.helper.ProductPlacementTracking
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cart.model.AdInfo
import app.cart.model.ProductContext
import app.navigation2.TrackingSection

/**
 * Subclasses supply the type string through this constructor argument; the base class declares no
 * properties of its own.
 */
sealed class ProductTrackingOriginDto(
    @Json(name = "type") type: String,
) {
    /**
     * Both productContext and adInfo are nullable here, and adInfo may be omitted when
     * constructing.
     */
    @JsonClass(generateAdapter = true)
    data class Cart(
        val fromRecommendation: Boolean,
        val productContext: ProductContext?,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfoTrackingDto? = null
    ) : ProductTrackingOriginDto(ScreenSource.CART.type)

    /**
     * Unlike the other variants, adInfo is typed as the cart model's AdInfo rather than
     * AdInfoTrackingDto. It also has no default, so every Kotlin caller must pass it, even if only
     * as null.
     */
    @JsonClass(generateAdapter = true)
    data class Category(
        val productPlacementTracking: ProductPlacementTracking,
        val productIndex: Int,
        val parentCategoryId: String,
        val parentCategoryTitle: String,
        val isFromDeepLinkBanner: Boolean,
        val isFromSearch: Boolean,
        val productContext: ProductContext,
        val adInfo: AdInfo?,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null
    ) : ProductTrackingOriginDto(ScreenSource.CATEGORY.type)

    /**
     * Placement comes from ProductPlacementTracking, as in Category, whereas Search and Deals use
     * a TrackingSection.
     */
    @JsonClass(generateAdapter = true)
    data class Home(
        val productPlacementTracking: ProductPlacementTracking,
        val productIndex: Int,
        val productContext: ProductContext,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfoTrackingDto? = null
    ) : ProductTrackingOriginDto(ScreenSource.HOME.type)

    /**
     * productIndex and queryId are both nullable, so a search origin can be built without a
     * position or a query identifier.
     */
    @JsonClass(generateAdapter = true)
    data class Search(
        val productPlacement: TrackingSection,
        val productIndex: Int?,
        val queryId: String?,
        val productContext: ProductContext,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfoTrackingDto? = null
    ) : ProductTrackingOriginDto(ScreenSource.SEARCH.type)

    /**
     * Every field has a default, so ProductDetail() with no arguments is valid. trackingOrigin
     * accepts any variant, including another ProductDetail, which lets one origin record the one
     * before it. productContext is a plain String here rather than a ProductContext.
     */
    @JsonClass(generateAdapter = true)
    data class ProductDetail(
        val trackingOrigin: ProductTrackingOriginDto? = null,
        val productPlacementTracking: ProductPlacementTracking? = null,
        val fromRecommendation: Boolean = false,
        val productContext: String? = null,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfoTrackingDto? = null
    ) : ProductTrackingOriginDto(ScreenSource.PRODUCT_DETAIL.type)

    /**
     * OrderAgainHighlights has the same shape as this variant and differs only in the screen type
     * it passes to the base.
     */
    @JsonClass(generateAdapter = true)
    data class OrderAgainRecentProducts(
        val trackingType: String,
        val productIndex: Int,
        val productContext: ProductContext?,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfoTrackingDto? = null
    ) : ProductTrackingOriginDto(ScreenSource.ORDER_AGAIN_RECENT_PRODUCTS.type)

    @JsonClass(generateAdapter = true)
    data class OrderAgainHighlights(
        val trackingType: String,
        val productIndex: Int,
        val productContext: ProductContext?,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfoTrackingDto? = null
    ) : ProductTrackingOriginDto(ScreenSource.ORDER_AGAIN_HIGHLIGHTS.type)

    /**
     * Unlike the other order-again variants, trackingType is nullable. listPosition is kept next
     * to productIndex, giving two separate positions.
     */
    @JsonClass(generateAdapter = true)
    data class OrderAgainRecentOrders(
        val trackingType: String?,
        val productIndex: Int,
        val listPosition: Int,
        val productContext: ProductContext?,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfoTrackingDto? = null
    ) : ProductTrackingOriginDto(ScreenSource.ORDER_AGAIN_RECENT_ORDERS.type)

    /**
     * Of the three category and subcategory shaped variants, this is the only one with an
     * isFromSearch flag.
     */
    @JsonClass(generateAdapter = true)
    data class CollectionDetail(
        val categoryId: String,
        val categoryName: String,
        val subCategoryId: String,
        val subCategoryName: String,
        val isFromSearch: Boolean,
        val productIndex: Int,
        val productContext: ProductContext,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfoTrackingDto? = null
    ) : ProductTrackingOriginDto(ScreenSource.COLLECTION_DETAIL.type)

    @JsonClass(generateAdapter = true)
    data class CollectionCardDetail(
        val categoryId: String,
        val categoryName: String,
        val subCategoryId: String,
        val subCategoryName: String,
        val productIndex: Int,
        val productContext: ProductContext,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfoTrackingDto? = null
    ) : ProductTrackingOriginDto(ScreenSource.COLLECTION_CARD_DETAIL.type)

    @JsonClass(generateAdapter = true)
    data class StoryDetail(
        val categoryId: String,
        val categoryName: String,
        val subCategoryId: String,
        val subCategoryName: String,
        val productIndex: Int,
        val productContext: ProductContext,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfoTrackingDto? = null
    ) : ProductTrackingOriginDto(ScreenSource.STORY_DETAIL.type)

    /**
     * productPlacement is the first parameter and has a default, but the parameters after it do
     * not. Callers that want the default must therefore pass the remaining arguments by name.
     */
    @JsonClass(generateAdapter = true)
    data class MarketingBannerDetail(
        val productPlacement: TrackingSection = TrackingSection.MARKETING_BANNER_DETAIL,
        val categoryId: String,
        val categoryName: String,
        val subCategoryId: String,
        val subCategoryName: String,
        val productIndex: Int,
        val productContext: ProductContext,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfoTrackingDto? = null
    ) : ProductTrackingOriginDto(ScreenSource.MARKETING_BANNER_DETAIL.type)

    /**
     * listName is optional and defaults to null. The placement must be given explicitly, with no
     * default as in MarketingBannerDetail.
     */
    @JsonClass(generateAdapter = true)
    data class Deals(
        val subCategoryId: String,
        val subCategoryName: String,
        val productIndex: Int,
        val productContext: ProductContext,
        val productPlacement: TrackingSection,
        val listName: String? = null,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfoTrackingDto? = null
    ) : ProductTrackingOriginDto(ScreenSource.DEALS.type)

    /**
     * slidePosition and productIndex are separate positions, both recorded for each story slide
     * origin.
     */
    @JsonClass(generateAdapter = true)
    data class StorySlide(
        val storyId: String,
        val storyTitle: String,
        val slidePosition: Int,
        val productIndex: Int,
        val productContext: ProductContext?,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfoTrackingDto? = null
    ) : ProductTrackingOriginDto(ScreenSource.STORY_SLIDE.type)

    /**
     * This variant has no productContext and no prism campaign fields. It records the out-of-stock
     * SKU and the name of the parent tracking screen as plain strings.
     */
    @JsonClass(generateAdapter = true)
    data class OosBottomSheet(
        val oosSku: String,
        val parentTrackingScreenName: String,
        val adInfo: AdInfoTrackingDto? = null
    ) : ProductTrackingOriginDto(ScreenSource.OOS_BOTTOM_SHEET.type)

    /**
     * This variant keeps the out-of-stock SKU that triggered the substitute, along with an
     * optional product context.
     */
    @JsonClass(generateAdapter = true)
    data class Substitute(
        val oosSku: String,
        val productContext: ProductContext?,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfoTrackingDto? = null
    ) : ProductTrackingOriginDto(ScreenSource.OOS_SUBSTITUTE.type)

    /**
     * There are no prism campaign fields here, and adInfo has no default, so callers must pass it
     * explicitly.
     */
    @JsonClass(generateAdapter = true)
    data class BundleDetail(
        val subCategoryId: String,
        val subCategoryName: String,
        val productIndex: Int,
        val productContext: ProductContext,
        val adInfo: AdInfoTrackingDto?
    ) : ProductTrackingOriginDto(ScreenSource.BUNDLE_DETAIL.type)

    /**
     * Favorites, OrderDetails, DeepLink and Checkout are plain classes with no properties, not
     * data classes. Their equality is therefore by reference, so two separate instances never
     * compare equal, and callers should match them with an is check.
     */
    @JsonClass(generateAdapter = true)
    class Favorites : ProductTrackingOriginDto(ScreenSource.FAVORITES.type)

    @JsonClass(generateAdapter = true)
    class OrderDetails : ProductTrackingOriginDto(ScreenSource.ORDER_DETAIL.type)

    @JsonClass(generateAdapter = true)
    class DeepLink : ProductTrackingOriginDto(ScreenSource.DEEPLINK.type)

    @JsonClass(generateAdapter = true)
    class Checkout : ProductTrackingOriginDto(ScreenSource.CHECKOUT.type)
}
