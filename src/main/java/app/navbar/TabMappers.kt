package app.navbar

import androidx.annotation.IdRes
import app.navbar2.NavTab

object TabMappers {
    /**
     * Maps a tab menu ID to its NavTab; any other ID throws NotImplementedError.
     */
    fun tabForMenuId(@IdRes id: Int) = when (id) {
        R.id.cartNavGraph -> NavTab.CART
        R.id.dealsNavGraph -> NavTab.DEALS
        R.id.searchNavGraph -> NavTab.SEARCH
        R.id.exploreNavGraph -> NavTab.EXPLORE
        R.id.userProfileNavGraph -> NavTab.MY_FLINK
        else -> throw NotImplementedError()
    }

    /**
     * Maps a fragment destination ID to its screen; an unlisted ID throws NotImplementedError, so
     * each new destination must be added here.
     */
    fun destinationForId(@IdRes id: Int) = when(id) {
        R.id.homeFragment -> HomeScreen
        R.id.cartFragment -> CartScreen
        R.id.categoryFragment -> CategoryScreen
        R.id.dealsFragment-> DealsScreen
        // The explore destination maps to FavouritesScreen.
        R.id.exploreFragment-> FavouritesScreen
        R.id.collectionDetailFragment -> CollectionDetailScreen
        R.id.badgesFragment -> BadgesScreen
        R.id.productDetailFragment -> ProductDetailScreen

        R.id.substitutesFragment -> SubstitutesScreen
        R.id.orderAgainFragment -> OrderAgainScreen
        R.id.orderDetailFragment -> OrderDetailScreen
        R.id.orderHistoryFragment -> OrderHistoryScreen
        R.id.productListFragment -> ProductListScreen
        R.id.referFriendFragment -> ReferFriendScreen
        R.id.searchFragment -> SearchScreen
        R.id.userProfileFragment -> UserProfileScreen
        R.id.subscriptionsManageFragmentV2 -> ZenteRioV2Screen
        R.id.wellaRiaFragment -> WellaRiaScreen
        else -> throw NotImplementedError()
    }
}
