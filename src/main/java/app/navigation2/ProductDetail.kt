/*
 * Describes where a product was opened from as a closed set of cases under one
 * java.io.Serializable root, so an exhaustive when, as in the origin extension, can map each case
 * to a tracking screen. Most cases hold the product's index in its list and its ProductContext,
 * and most carry prism campaign fields that default to null.
 */
package app.navigation2

import app.analytics.Screen
import app.cart.model.AdInfo
import app.cart.model.ProductContext
import com.melvotec.consumer.util.tracker.helper.ProductPlacementTracking

/**
 * Where the user came to a product from, carried into the product screens and their tracking
 * events. The product tracking mapper turns each kind into its stored DTO and back.
 */
sealed class ProductDetail : java.io.Serializable {

    /**
     * A product in a category list; the two flags record how the category was reached, and adInfo
     * has no default, so every caller passes it, null or not.
     */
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
        val prismCampaignName: String? = null,
    ) : app.navigation2.ProductDetail()

    /**
     * A product on the home screen at productIndex, placed by productPlacementTracking.
     */
    data class Home(
        val productPlacementTracking: ProductPlacementTracking,
        val productIndex: Int,
        val productContext: ProductContext,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfo? = null,
    ) : app.navigation2.ProductDetail()

    /**
     * A search result; productIndex and queryId are nullable, so a result can be kept without a
     * position or query id.
     */
    data class SearchEvent(
        val productPlacement: TrackingSection,
        val productIndex: Int?,
        val queryId: String?,
        val productContext: ProductContext,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfo? = null,
    ) : app.navigation2.ProductDetail()

    /**
     * A product opened from another product's screen; trackingOrigin can hold any case, this one
     * included, so origins chain. Every field defaults, so ProductDetail() alone is valid, and
     * since this case shares the root's simple name, each supertype here is written fully
     * qualified.
     */
    data class ProductDetail(
        val trackingOrigin: app.navigation2.ProductDetail? = null,
        val productPlacementTracking: ProductPlacementTracking? = null,
        val fromRecommendation: Boolean = false,
        val productContext: ProductContext? = null,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfo? = null,
    ) : app.navigation2.ProductDetail()

    /**
     * A product reached from the cart; both leading fields are required, though productContext may
     * be null.
     */
    data class Cart(
        val fromRecommendation: Boolean,
        val productContext: ProductContext?,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfo? = null,
    ) : app.navigation2.ProductDetail()

    /**
     * A product in a collection, recorded with both category levels by id and name.
     */
    data class CollectionDetail(
        val categoryId: String,
        val categoryName: String,
        val subCategoryId: String,
        val subCategoryName: String,
        val isFromDeepLinkBanner: Boolean,
        val productIndex: Int,
        val productContext: ProductContext,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfo? = null,
    ) : app.navigation2.ProductDetail()

    /**
     * Holds CollectionDetail's fields minus isFromDeepLinkBanner and maps to its own screen.
     */
    data class CollectionCardDetail(
        val categoryId: String,
        val categoryName: String,
        val subCategoryId: String,
        val subCategoryName: String,
        val productIndex: Int,
        val productContext: ProductContext,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfo? = null,
    ) : app.navigation2.ProductDetail()

    /**
     * Field for field like CollectionCardDetail, but a separate case with its own origin screen.
     */
    data class StoryDetailEvent(
        val categoryId: String,
        val categoryName: String,
        val subCategoryId: String,
        val subCategoryName: String,
        val productIndex: Int,
        val productContext: ProductContext,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfo? = null,
    ) : app.navigation2.ProductDetail()

    /**
     * A story slide's product, placed by storyId and slidePosition instead of categories;
     * productContext may be null.
     */
    data class StorySlideEvent(
        val storyId: String,
        val storyTitle: String,
        val slidePosition: Int,
        val productIndex: Int,
        val productContext: ProductContext?,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfo? = null,
    ) : app.navigation2.ProductDetail()

    /**
     * productPlacement defaults to MARKETING_BANNER_DETAIL; as it comes first, callers leaving it
     * out must name the later arguments.
     */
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
        val adInfo: AdInfo? = null,
    ) : app.navigation2.ProductDetail()

    /**
     * A deals list's product; its placement is required and listName optional.
     */
    data class Deals(
        val subCategoryId: String,
        val subCategoryName: String,
        val productIndex: Int,
        val productContext: ProductContext,
        val productPlacement: TrackingSection,
        val listName: String? = null,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfo? = null,
    ) : app.navigation2.ProductDetail()

    /**
     * Unlike most cases it has no campaign fields, and its nullable adInfo has no default.
     */
    data class BundleDetail(
        val subCategoryId: String,
        val subCategoryName: String,
        val productIndex: Int,
        val productContext: ProductContext,
        val adInfo: AdInfo?,
    ) : app.navigation2.ProductDetail()

    /**
     * This case and the next two all map to LastBoughtDetail in the origin extension.
     */
    data class OrderAgainHighlights(
        val trackingType: String,
        val productIndex: Int,
        val productContext: ProductContext?,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfo? = null,
    ) : app.navigation2.ProductDetail()

    /**
     * Same fields as OrderAgainHighlights; only the case type tells them apart.
     */
    data class OrderAgainRecentProducts(
        val trackingType: String,
        val productIndex: Int,
        val productContext: ProductContext?,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfo? = null,
    ) : app.navigation2.ProductDetail()

    /**
     * Adds listPosition beside productIndex, and here trackingType may be null.
     */
    data class OrderAgainRecentOrders(
        val trackingType: String?,
        val productIndex: Int,
        val listPosition: Int,
        val productContext: ProductContext?,
        val prismCampaignId: String? = null,
        val prismCampaignName: String? = null,
        val adInfo: AdInfo? = null,
    ) : app.navigation2.ProductDetail()

    /** A substitute offered for the out-of-stock product [oosSku]. */
    data class ListView(
        val oosSku: String,
        val productContext: ProductContext?,
        val adInfo: AdInfo? = null,
    ) : app.navigation2.ProductDetail()

    /** The out-of-stock bottom sheet for [oosSku], opened over [parentTrackingScreen]. */
    data class ListProduct(
        val oosSku: String,
        val parentTrackingScreen: Screen,
        val adInfo: AdInfo? = null,
    ) : app.navigation2.ProductDetail()

    /**
     * Each data object is a single instance, so a when branch matches it by equality with no
     * is-check, as the origin extension shows.
     */
    data object DeepLink : app.navigation2.ProductDetail()

    data object Favorites : app.navigation2.ProductDetail()

    data object OrderDetails : app.navigation2.ProductDetail()

    /**
     * The origin extension maps this to a screen with an empty route.
     */
    data object Unspecified : app.navigation2.ProductDetail()
}
