/*
 * Lists the app's screens as a sealed set of singletons. Each one pairs an analytics screen with a
 * flag that says whether the bottom bar is shown. Because the interface is sealed, a when over
 * Screen can cover every case, so adding a screen makes such expressions need a new branch. Ten
 * screens show the bar and eight hide it. Each value is a stored property, set once when its
 * object is first used.
 */
package app.navbar

import app.analytics.Screen as AnalyticsScreen

sealed interface Screen {
    /**
     * This is the analytics screen reported for the screen. It is usually the entry with the same
     * name, but OrderDetail, OrderAgain, Substitutes and ZenteRioV2 map to entries with different
     * names.
     */
    val tab: AnalyticsScreen
    /**
     * When true, the bottom navigation bar stays visible. Cart, OrderHistory, OrderDetail, Badges,
     * ReferFriend, UserProfile, WellaRia and ZenteRioV2 set it to false.
     */
    val isBottomBarVisible: Boolean

    data object ProductList : Screen {
        override val tab: AnalyticsScreen = AnalyticsScreen.ProductList.instance
        override val isBottomBarVisible: Boolean = true
    }

    data object ProductDetail : Screen {
        override val tab: AnalyticsScreen = AnalyticsScreen.ProductDetail.instance
        override val isBottomBarVisible: Boolean = true
    }

    data object Category : Screen {
        override val tab: AnalyticsScreen = AnalyticsScreen.Category.instance
        override val isBottomBarVisible: Boolean = true
    }

    data object Search : Screen {
        override val tab: AnalyticsScreen = AnalyticsScreen.Search.instance
        override val isBottomBarVisible: Boolean = true
    }

    data object Deals : Screen {
        override val tab: AnalyticsScreen = AnalyticsScreen.Deals.instance
        override val isBottomBarVisible: Boolean = true
    }

    data object Home : Screen {
        override val tab: AnalyticsScreen = AnalyticsScreen.Home.instance
        override val isBottomBarVisible: Boolean = true
    }

    data object Favourites : Screen {
        override val tab: AnalyticsScreen = AnalyticsScreen.Favourites.instance
        override val isBottomBarVisible: Boolean = true
    }

    /**
     * Cart is the first screen in this list that hides the bottom bar.
     */
    data object Cart : Screen {
        override val tab: AnalyticsScreen = AnalyticsScreen.Cart.instance
        override val isBottomBarVisible: Boolean = false
    }

    data object OrderHistory : Screen {
        override val tab: AnalyticsScreen = AnalyticsScreen.OrderHistory.instance
        override val isBottomBarVisible: Boolean = false
    }

    /**
     * The name here is singular, but it reports as OrderDetails.
     */
    data object OrderDetail : Screen {
        override val tab: AnalyticsScreen =
            AnalyticsScreen.OrderDetails.instance
        override val isBottomBarVisible: Boolean = false
    }

    /**
     * OrderAgain reports as LastBoughtDetail and keeps the bar visible, unlike the order screens
     * just before it.
     */
    data object OrderAgain : Screen {
        override val tab: AnalyticsScreen =
            AnalyticsScreen.LastBoughtDetail.instance
        override val isBottomBarVisible: Boolean = true
    }

    /**
     * Substitutes reports under the OOSSubstitutes analytics entry.
     */
    data object Substitutes : Screen {
        override val tab: AnalyticsScreen = AnalyticsScreen.OOSSubstitutes.instance
        override val isBottomBarVisible: Boolean = true
    }

    data object Badges : Screen {
        override val tab: AnalyticsScreen = AnalyticsScreen.Badges.instance
        override val isBottomBarVisible: Boolean = false
    }

    data object ReferFriend : Screen {
        override val tab: AnalyticsScreen =
            AnalyticsScreen.ReferFriend.instance
        override val isBottomBarVisible: Boolean = false
    }

    data object CollectionDetail : Screen {
        override val tab: AnalyticsScreen =
            AnalyticsScreen.CollectionDetail.instance
        override val isBottomBarVisible: Boolean = true
    }

    data object UserProfile : Screen {
        override val tab: AnalyticsScreen = AnalyticsScreen.UserProfile.instance
        override val isBottomBarVisible: Boolean = false
    }

    data object WellaRia : Screen {
        override val tab: AnalyticsScreen =
            AnalyticsScreen.WellaRia.instance
        override val isBottomBarVisible: Boolean = false
    }

    /**
     * The V2 screen reports under the unsuffixed ZenteRio name.
     */
    data object ZenteRioV2 : Screen {
        override val tab: AnalyticsScreen =
            AnalyticsScreen.ZenteRio.instance
        override val isBottomBarVisible: Boolean = false
    }
}
