/*
 * Converts a product's navigation origin into a flat tracking record that the cart events can
 * read. toEvent picks one subtype per origin and sets the placement name and screen route. It then
 * spreads the origin's placement, campaign, context and position fields over the subtype's generic
 * slots. The slots a subtype declares decide what the events can read from it.
 */
package app.cart

import app.analytics.Screen
import app.cart.model.AdInfo
import app.navigation2.ProductDetail
import app.navigation2.TrackingSection

/**
 * Where a product was added from, in the form the cart's tracking events read it (through the
 * route getters in app.navigation2.RouteFieldsKt): [eventName] is the product placement,
 * [screenName] the screen, [adInfo] the ad the product was shown as. In the subtypes, key/name are
 * the category, tag/label the sub-category, source/code the list name and position, query/target
 * the campaign id and name, referrer the product context, index the product's position, detail the
 * search query id, trackingName the event origin.
 */
sealed class ProductDetailEvent(val eventName: String, val screenName: String, val adInfo: AdInfo?) {

    /**
     * Built for Home origins only: key and name are the placement's id and title, source is the
     * swimlane name, code is the placement's index, and index is the product's own position.
     */
    class ProductRoute(eventName: String, screenName: String, adInfo: AdInfo?, val key: String?, val name: String?, val source: String?, val code: Int?, val query: String?, val target: String?, val referrer: String?, val index: Int?) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Built for Category and CollectionDetail. Category fills tag and label from the placement's
     * id and title and passes its own isFromSearch. CollectionDetail uses its sub-category fields
     * and always sets isFromSearch to false.
     */
    class SearchRoute(eventName: String, screenName: String, adInfo: AdInfo?, val key: String?, val name: String?, val query: String?, val target: String?, val referrer: String?, val index: Int?, val tag: String?, val label: String?, val isFromDeepLinkBanner: Boolean, val isFromSearch: Boolean) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Built for CollectionCardDetail, StoryDetailEvent and BundleDetail. BundleDetail leaves key,
     * name, query and target null and reports the generic swimlane placement.
     */
    class CategoryRoute(eventName: String, screenName: String, adInfo: AdInfo?, val key: String?, val name: String?, val query: String?, val target: String?, val referrer: String?, val index: Int?, val tag: String?, val label: String?) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Has the same slots as CategoryRoute plus the isFromSearch flag.
     */
    class FilterRoute(eventName: String, screenName: String, adInfo: AdInfo?, val key: String?, val name: String?, val query: String?, val target: String?, val referrer: String?, val index: Int?, val tag: String?, val label: String?, val isFromSearch: Boolean) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Built for MarketingBannerDetail, whose own productPlacement, rather than a fixed section,
     * becomes the event name.
     */
    class BannerRoute(eventName: String, screenName: String, adInfo: AdInfo?, val key: String?, val name: String?, val query: String?, val target: String?, val referrer: String?, val index: Int?, val tag: String?, val label: String?) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Carries the category key and name with campaign, context and position, but has neither
     * sub-category nor list slots.
     */
    class PageRoute(eventName: String, screenName: String, adInfo: AdInfo?, val key: String?, val name: String?, val query: String?, val target: String?, val referrer: String?, val index: Int?) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Built for StorySlideEvent: key and name hold the story's id and title, code holds the slide
     * position, and the context may be null.
     */
    class OrderRoute(eventName: String, screenName: String, adInfo: AdInfo?, val key: String?, val name: String?, val code: Int?, val query: String?, val target: String?, val referrer: String?, val index: Int?) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Built for Deals: source is the deals list name, and tag and label hold its sub-category.
     */
    class ListRoute(eventName: String, screenName: String, adInfo: AdInfo?, val source: String?, val query: String?, val target: String?, val referrer: String?, val index: Int?, val tag: String?, val label: String?) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Built for Cart, with source and index always null. The event name is the recommendation
     * section when fromRecommendation is set, and the cart section otherwise.
     */
    class CartRoute(eventName: String, screenName: String, adInfo: AdInfo?, val source: String?, val query: String?, val target: String?, val referrer: String?, val index: Int?) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Has the same slots as CartRoute: list source, campaign id and name, product context and
     * position.
     */
    class CheckoutRoute(eventName: String, screenName: String, adInfo: AdInfo?, val source: String?, val query: String?, val target: String?, val referrer: String?, val index: Int?) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Built for OrderAgainRecentOrders: source is null and code is the order list position. The
     * event name falls back to the recent-orders section when trackingType is null.
     */
    class ItemRoute(eventName: String, screenName: String, adInfo: AdInfo?, val source: String?, val code: Int?, val query: String?, val target: String?, val referrer: String?, val index: Int?) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Built for the product-detail origin: source is the placement's swimlane name and index is
     * the placement's index, both null when there is no placement tracking.
     */
    class ProfileRoute(eventName: String, screenName: String, adInfo: AdInfo?, val source: String?, val query: String?, val target: String?, val referrer: String?, val index: Int?) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Built for SearchEvent: detail carries the search query id, and the event name is the search
     * origin's own placement.
     */
    class AccountRoute(eventName: String, screenName: String, adInfo: AdInfo?, val query: String?, val target: String?, val referrer: String?, val index: Int?, val detail: String?) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Built for both order-again highlights and recent products, each passing its trackingType
     * unchanged as the event name.
     */
    class BrandRoute(eventName: String, screenName: String, adInfo: AdInfo?, val query: String?, val target: String?, val referrer: String?, val index: Int?) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Built for ListView: query and target are null, and trackingName repeats the substitutes
     * screen route, which is also the screen name.
     */
    class LinkRoute(eventName: String, screenName: String, adInfo: AdInfo?, val query: String?, val target: String?, val referrer: String?, val trackingName: String?) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Built for ListProduct, with the parent screen's route as trackingName, and for the object
     * origins below, with no ad and no trackingName.
     */
    class TextRoute(eventName: String, screenName: String, adInfo: AdInfo?, val trackingName: String?) : ProductDetailEvent(eventName, screenName, adInfo)

    /**
     * Carries only the placement name, screen and ad, with no product fields.
     */
    class DealsRoute(eventName: String, screenName: String, adInfo: AdInfo?) : ProductDetailEvent(eventName, screenName, adInfo)
}

/**
 * The when has no else branch, so it must cover every ProductDetail subtype, and a new subtype
 * fails to compile until it gets a mapping here. For example, a Home origin with placement index 2
 * and productIndex 5 yields a ProductRoute with code 2 and index 5.
 */
fun ProductDetail.toEvent(): ProductDetailEvent = when (this) {
    is ProductDetail.Category -> ProductDetailEvent.SearchRoute(TrackingSection.CATEGORY.valueForTracking, Screen.Category.instance.route, adInfo, parentCategoryId, parentCategoryTitle, prismCampaignId, prismCampaignName, productContext.payload, productIndex, productPlacementTracking.id, productPlacementTracking.title, isFromDeepLinkBanner, isFromSearch)
    is ProductDetail.Home -> ProductDetailEvent.ProductRoute(TrackingSection.GENERIC_SWIMLANE.valueForTracking, Screen.Home.instance.route, adInfo, productPlacementTracking.id, productPlacementTracking.title, productPlacementTracking.swimlaneName, productPlacementTracking.index, prismCampaignId, prismCampaignName, productContext.payload, productIndex)
    is ProductDetail.SearchEvent -> ProductDetailEvent.AccountRoute(productPlacement.valueForTracking, Screen.Search.instance.route, adInfo, prismCampaignId, prismCampaignName, productContext.payload, productIndex, queryId)
    is ProductDetail.ProductDetail -> ProductDetailEvent.ProfileRoute((if (fromRecommendation) TrackingSection.RECOMMENDATION else TrackingSection.PRODUCT_DETAIL).valueForTracking, Screen.ProductDetail.instance.route, adInfo, productPlacementTracking?.swimlaneName, prismCampaignId, prismCampaignName, productContext?.payload, productPlacementTracking?.index)
    is ProductDetail.Cart -> ProductDetailEvent.CartRoute((if (fromRecommendation) TrackingSection.RECOMMENDATION else TrackingSection.CART).valueForTracking, Screen.Cart.instance.route, adInfo, null, prismCampaignId, prismCampaignName, productContext?.payload, null)
    is ProductDetail.CollectionDetail -> ProductDetailEvent.SearchRoute(TrackingSection.COLLECTION_DETAIL.valueForTracking, Screen.CollectionDetail.instance.route, adInfo, categoryId, categoryName, prismCampaignId, prismCampaignName, productContext.payload, productIndex, subCategoryId, subCategoryName, isFromDeepLinkBanner, false)
    is ProductDetail.CollectionCardDetail -> ProductDetailEvent.CategoryRoute(TrackingSection.COLLECTION_CARD.valueForTracking, Screen.CollectionCardDetail.instance.route, adInfo, categoryId, categoryName, prismCampaignId, prismCampaignName, productContext.payload, productIndex, subCategoryId, subCategoryName)
    is ProductDetail.StoryDetailEvent -> ProductDetailEvent.CategoryRoute(TrackingSection.STORY.valueForTracking, Screen.StoryDetail.instance.route, adInfo, categoryId, categoryName, prismCampaignId, prismCampaignName, productContext.payload, productIndex, subCategoryId, subCategoryName)
    is ProductDetail.StorySlideEvent -> ProductDetailEvent.OrderRoute(TrackingSection.STORY.valueForTracking, Screen.StorySlide.instance.route, adInfo, storyId, storyTitle, slidePosition, prismCampaignId, prismCampaignName, productContext?.payload, productIndex)
    is ProductDetail.MarketingBannerDetail -> ProductDetailEvent.BannerRoute(productPlacement.valueForTracking, Screen.MarketingBannerDetail.instance.route, adInfo, categoryId, categoryName, prismCampaignId, prismCampaignName, productContext.payload, productIndex, subCategoryId, subCategoryName)
    is ProductDetail.Deals -> ProductDetailEvent.ListRoute(productPlacement.valueForTracking, Screen.Deals.instance.route, adInfo, listName, prismCampaignId, prismCampaignName, productContext.payload, productIndex, subCategoryId, subCategoryName)
    is ProductDetail.BundleDetail -> ProductDetailEvent.CategoryRoute(TrackingSection.GENERIC_SWIMLANE.valueForTracking, Screen.BundleDetail.instance.route, adInfo, null, null, null, null, productContext.payload, productIndex, subCategoryId, subCategoryName)
    is ProductDetail.OrderAgainHighlights -> ProductDetailEvent.BrandRoute(trackingType, Screen.LastBoughtDetail.instance.route, adInfo, prismCampaignId, prismCampaignName, productContext?.payload, productIndex)
    is ProductDetail.OrderAgainRecentProducts -> ProductDetailEvent.BrandRoute(trackingType, Screen.LastBoughtDetail.instance.route, adInfo, prismCampaignId, prismCampaignName, productContext?.payload, productIndex)
    is ProductDetail.OrderAgainRecentOrders -> ProductDetailEvent.ItemRoute(trackingType ?: TrackingSection.ORDER_AGAIN_RECENT_ORDERS.valueForTracking, Screen.LastBoughtDetail.instance.route, adInfo, null, listPosition, prismCampaignId, prismCampaignName, productContext?.payload, productIndex)
    is ProductDetail.ListView -> ProductDetailEvent.LinkRoute(TrackingSection.OOS_SUBSTITUTE.valueForTracking, Screen.OOSSubstitutes.instance.route, adInfo, null, null, productContext?.payload, Screen.OOSSubstitutes.instance.route)
    is ProductDetail.ListProduct -> ProductDetailEvent.TextRoute(TrackingSection.OOS_SUBSTITUTE.valueForTracking, Screen.OOSSubstitutes.instance.route, adInfo, parentTrackingScreen.route)
    // The object origins hold no ad info, so adInfo is null for these four branches.
    ProductDetail.DeepLink -> ProductDetailEvent.TextRoute(TrackingSection.DEEP_LINK.valueForTracking, Screen.DeepLink.instance.route, null, null)
    ProductDetail.Favorites -> ProductDetailEvent.TextRoute(TrackingSection.FAVORITES.valueForTracking, Screen.Favourites.instance.route, null, null)
    ProductDetail.OrderDetails -> ProductDetailEvent.TextRoute(TrackingSection.ORDER_DETAILS.valueForTracking, Screen.OrderDetails.instance.route, null, null)
    // Unspecified gives empty placement and screen names rather than null, because both
    // constructor parameters are non-null Strings.
    ProductDetail.Unspecified -> ProductDetailEvent.TextRoute("", "", null, null)
}
