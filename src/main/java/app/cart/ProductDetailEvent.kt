package app.cart

import app.cart.model.AdInfo
import app.navigation2.ProductDetail

/**
 * What the cart keeps of where a product was added from: the ad it was shown as, if any.
 */
internal class ProductDetailEvent(val adInfo: AdInfo?)

internal fun ProductDetail.toEvent() = ProductDetailEvent(when (this) {
    is ProductDetail.Category -> adInfo
    is ProductDetail.Home -> adInfo
    is ProductDetail.SearchEvent -> adInfo
    is ProductDetail.ProductDetail -> adInfo
    is ProductDetail.Cart -> adInfo
    is ProductDetail.CollectionDetail -> adInfo
    is ProductDetail.CollectionCardDetail -> adInfo
    is ProductDetail.StoryDetailEvent -> adInfo
    is ProductDetail.StorySlideEvent -> adInfo
    is ProductDetail.MarketingBannerDetail -> adInfo
    is ProductDetail.Deals -> adInfo
    is ProductDetail.BundleDetail -> adInfo
    is ProductDetail.OrderAgainHighlights -> adInfo
    is ProductDetail.OrderAgainRecentProducts -> adInfo
    is ProductDetail.OrderAgainRecentOrders -> adInfo
    is ProductDetail.ListView -> adInfo
    is ProductDetail.ListProduct -> adInfo
    else -> null
})
