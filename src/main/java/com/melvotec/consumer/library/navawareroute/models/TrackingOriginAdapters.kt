/*
 * Builds the Moshi factories that encode and decode the three sealed tracking-origin families,
 * each as one JSON object whose type key names the subtype, plus an adapter-method pair for
 * AdInfo. Each factory maps every listed subtype class to the type string of a source enum entry:
 * on read it peeks that label and hands the object to the matching subtype's own adapter, and on
 * write it emits the label before the subtype's fields. The factories and AdInfoAdapter only take
 * effect once added to a Moshi.Builder.
 */
package com.melvotec.consumer.library.navawareroute.models

import app.analytics.source.NavigationSource
import app.analytics.source.PromotionSource
import app.analytics.source.ScreenSource
import app.cart.model.AdInfo
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.ToJson
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The tracking origins travel as JSON (route query parameters, fragment arguments) with their
 * subtype under "type", the string each subtype passes to its sealed parent.
 */
object TrackingOriginAdapters {

    @JvmField
    val productTrackingOrigin: JsonAdapter.Factory =
        PolymorphicJsonAdapterFactory.of(ProductTrackingOriginDto::class.java, "type")
            .withSubtype(ProductTrackingOriginDto.Cart::class.java, ScreenSource.CART.type)
            .withSubtype(ProductTrackingOriginDto.Category::class.java, ScreenSource.CATEGORY.type)
            .withSubtype(ProductTrackingOriginDto.Home::class.java, ScreenSource.HOME.type)
            .withSubtype(ProductTrackingOriginDto.Search::class.java, ScreenSource.SEARCH.type)
            .withSubtype(ProductTrackingOriginDto.ProductDetail::class.java, ScreenSource.PRODUCT_DETAIL.type)
            .withSubtype(ProductTrackingOriginDto.OrderAgainRecentProducts::class.java, ScreenSource.ORDER_AGAIN_RECENT_PRODUCTS.type)
            .withSubtype(ProductTrackingOriginDto.OrderAgainHighlights::class.java, ScreenSource.ORDER_AGAIN_HIGHLIGHTS.type)
            .withSubtype(ProductTrackingOriginDto.OrderAgainRecentOrders::class.java, ScreenSource.ORDER_AGAIN_RECENT_ORDERS.type)
            .withSubtype(ProductTrackingOriginDto.CollectionDetail::class.java, ScreenSource.COLLECTION_DETAIL.type)
            .withSubtype(ProductTrackingOriginDto.CollectionCardDetail::class.java, ScreenSource.COLLECTION_CARD_DETAIL.type)
            .withSubtype(ProductTrackingOriginDto.StoryDetail::class.java, ScreenSource.STORY_DETAIL.type)
            .withSubtype(ProductTrackingOriginDto.MarketingBannerDetail::class.java, ScreenSource.MARKETING_BANNER_DETAIL.type)
            .withSubtype(ProductTrackingOriginDto.Deals::class.java, ScreenSource.DEALS.type)
            .withSubtype(ProductTrackingOriginDto.StorySlide::class.java, ScreenSource.STORY_SLIDE.type)
            .withSubtype(ProductTrackingOriginDto.OosBottomSheet::class.java, ScreenSource.OOS_BOTTOM_SHEET.type)
            .withSubtype(ProductTrackingOriginDto.Substitute::class.java, ScreenSource.OOS_SUBSTITUTE.type)
            .withSubtype(ProductTrackingOriginDto.BundleDetail::class.java, ScreenSource.BUNDLE_DETAIL.type)
            .withSubtype(ProductTrackingOriginDto.Favorites::class.java, ScreenSource.FAVORITES.type)
            .withSubtype(ProductTrackingOriginDto.OrderDetails::class.java, ScreenSource.ORDER_DETAIL.type)
            .withSubtype(ProductTrackingOriginDto.DeepLink::class.java, ScreenSource.DEEPLINK.type)
            .withSubtype(ProductTrackingOriginDto.Checkout::class.java, ScreenSource.CHECKOUT.type)

    /**
     * Category origins use NavigationSource labels under the same rules; this label set is
     * separate from the product family's, so equal strings across families do not clash.
     */
    @JvmField
    val categoryTrackingOrigin: JsonAdapter.Factory =
        PolymorphicJsonAdapterFactory.of(CategoryTrackingOriginDto::class.java, "type")
            .withSubtype(CategoryTrackingOriginDto.Home::class.java, NavigationSource.HOME.type)
            .withSubtype(CategoryTrackingOriginDto.Search::class.java, NavigationSource.SEARCH.type)
            .withSubtype(CategoryTrackingOriginDto.StorySlide::class.java, NavigationSource.STORY_SLIDE.type)
            .withSubtype(CategoryTrackingOriginDto.DeepLink::class.java, NavigationSource.DEEPLINK.type)
            .withSubtype(CategoryTrackingOriginDto.ParentCategorySelect::class.java, NavigationSource.PARENT_CATEGORY_SELECT.type)
            .withSubtype(CategoryTrackingOriginDto.SubCategorySelect::class.java, NavigationSource.SUB_CATEGORY_SELECT.type)

    /**
     * Collection origins use PromotionSource labels under the same rules.
     */
    @JvmField
    val collectionTrackingOrigin: JsonAdapter.Factory =
        PolymorphicJsonAdapterFactory.of(CollectionTrackingOriginDto::class.java, "type")
            .withSubtype(CollectionTrackingOriginDto.Search::class.java, PromotionSource.SEARCH.type)
            .withSubtype(CollectionTrackingOriginDto.StorySlide::class.java, PromotionSource.STORY_SLIDE.type)
            .withSubtype(CollectionTrackingOriginDto.Home::class.java, PromotionSource.HOME.type)
            .withSubtype(CollectionTrackingOriginDto.Card::class.java, PromotionSource.CARD.type)
            .withSubtype(CollectionTrackingOriginDto.DeepLink::class.java, PromotionSource.DEEPLINK.type)
}

/**
 * The Category origin holds the AdInfo itself (the others hold AdInfoTrackingDto); it travels in
 * AdInfoTrackingDto's JSON form.
 */
class AdInfoAdapter {
    /**
     * Moshi calls this when writing an AdInfo, then writes the returned DTO with the DTO's own
     * adapter; only adId, adGroupId and sponsoredText are carried.
     */
    @ToJson
    fun toJson(adInfo: AdInfo): AdInfoTrackingDto =
        AdInfoTrackingDto(adId = adInfo.adId, adGroupId = adInfo.adGroupId, sponsoredText = adInfo.sponsoredText)

    /**
     * On read, Moshi first decodes the DTO's JSON, then this copies the same three fields back
     * into an AdInfo.
     */
    @FromJson
    fun fromJson(dto: AdInfoTrackingDto): AdInfo =
        AdInfo(adId = dto.adId, adGroupId = dto.adGroupId, sponsoredText = dto.sponsoredText)
}
