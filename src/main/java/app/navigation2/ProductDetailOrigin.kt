package app.navigation2

import app.analytics.Screen

/**
 * The screen a product was reached from: the screen its tracking events name (see
 * app.cart.toEvent). The age and stock checks track their outcome on it.
 */
val ProductDetail.origin: Screen
    get() = when (this) {
        is ProductDetail.Category -> Screen.Category.instance
        is ProductDetail.Home -> Screen.Home.instance
        is ProductDetail.SearchEvent -> Screen.Search.instance
        is ProductDetail.ProductDetail -> Screen.ProductDetail.instance
        is ProductDetail.Cart -> Screen.Cart.instance
        is ProductDetail.CollectionDetail -> Screen.CollectionDetail.instance
        is ProductDetail.CollectionCardDetail -> Screen.CollectionCardDetail.instance
        is ProductDetail.StoryDetailEvent -> Screen.StoryDetail.instance
        is ProductDetail.StorySlideEvent -> Screen.StorySlide.instance
        is ProductDetail.MarketingBannerDetail -> Screen.MarketingBannerDetail.instance
        is ProductDetail.Deals -> Screen.Deals.instance
        is ProductDetail.BundleDetail -> Screen.BundleDetail.instance
        is ProductDetail.OrderAgainHighlights -> Screen.LastBoughtDetail.instance
        is ProductDetail.OrderAgainRecentProducts -> Screen.LastBoughtDetail.instance
        is ProductDetail.OrderAgainRecentOrders -> Screen.LastBoughtDetail.instance
        is ProductDetail.ListView -> Screen.OOSSubstitutes.instance
        is ProductDetail.ListProduct -> Screen.OOSSubstitutes.instance
        ProductDetail.DeepLink -> Screen.DeepLink.instance
        ProductDetail.Favorites -> Screen.Favourites.instance
        ProductDetail.OrderDetails -> Screen.OrderDetails.instance
        ProductDetail.Unspecified -> UnspecifiedScreen
    }

/** An origin with no screen: its route is empty, as in its tracking events. */
private object UnspecifiedScreen : Screen("")
