/*
 * Asks the favorites view model to open the select-address popup; the given coroutine scope is not
 * used.
 */
package app.favorites.handlers

import app.analytics.Screen
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.favorites.FavoritesViewModel
import kotlinx.coroutines.CoroutineScope

class FavoritesNavigateLambda(private val favorites: FavoritesViewModel) {
    operator fun invoke(scope: CoroutineScope) {
        favorites.navigateTo(Route.NavigationRequest(Screen.SelectAddressPopup.instance))
    }
}
