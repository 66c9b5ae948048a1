/*
 * Loads favorites with a loading indicator, then keeps them current by launching two collectors in
 * the given scope that refresh silently on each favorites or cart change.
 */
package app.favorites.handlers

import com.melvotec.consumer.feature.favorites.FavoritesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FavoritesStartupLambda(private val favorites: FavoritesViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        favorites.refreshFavorites(showLoading = true)

        // Reload quietly whenever favorites or the cart change.
        scope.launch { favorites.favoritesRepository.favoritesChanged().collectLatest { favorites.refreshFavorites(showLoading = false) } }
        // Because of collectLatest, a refresh still running is cancelled when a newer update
        // arrives.
        scope.launch { favorites.cartRepository.cartUpdates().collectLatest { favorites.refreshFavorites(showLoading = false) } }
    }
}
