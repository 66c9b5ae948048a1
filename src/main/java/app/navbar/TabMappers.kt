/*
 * Maps Android resource ids to this module's enums: bottom navigation graph ids to NavTab values,
 * and fragment destination ids to Screen values. Both functions cover only the ids listed and
 * throw NotImplementedError for any other id, so a new tab or destination needs a matching branch
 * here.
 */
package app.navbar

import androidx.annotation.IdRes
import app.navbar2.NavTab

object TabMappers {
    fun tabForMenuId(@IdRes id: Int) = when (id) {
        R.id.cartNavGraph -> NavTab.CART
        R.id.dealsNavGraph -> NavTab.DEALS
        R.id.searchNavGraph -> NavTab.SEARCH
        R.id.exploreNavGraph -> NavTab.EXPLORE
        R.id.userProfileNavGraph -> NavTab.MY_FLINK
        else -> throw NotImplementedError()
    }

    /**
     * Ids with no branch throw instead of returning null, so callers always get a non-null Screen.
     */
    fun destinationForId(@IdRes id: Int) = when(id) {
        R.id.homeFragment -> Screen.Home
        R.id.cartFragment -> Screen.Cart
        R.id.categoryFragment -> Screen.Category
        R.id.dealsFragment-> Screen.Deals
        R.id.exploreFragment-> Screen.Favourites
        R.id.collectionDetailFragment -> Screen.CollectionDetail
        R.id.badgesFragment -> Screen.Badges
        R.id.productDetailFragment -> Screen.ProductDetail

        R.id.substitutesFragment -> Screen.Substitutes
        R.id.orderAgainFragment -> Screen.OrderAgain
        R.id.orderDetailFragment -> Screen.OrderDetail
        R.id.orderHistoryFragment -> Screen.OrderHistory
        R.id.productListFragment -> Screen.ProductList
        R.id.referFriendFragment -> Screen.ReferFriend
        R.id.searchFragment -> Screen.Search
        R.id.userProfileFragment -> Screen.UserProfile
        R.id.subscriptionsManageFragmentV2 -> Screen.ZenteRioV2
        R.id.wellaRiaFragment -> Screen.WellaRia
        else -> throw NotImplementedError()
    }
}
