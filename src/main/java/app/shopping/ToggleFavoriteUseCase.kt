/*
 * Flips a product's favorite state. It asks the repository whether the product is a favorite, then
 * removes or adds it along with its detail. It returns the new state: true once added, false once
 * removed.
 */
package app.shopping

import app.navigation2.ProductDetail
import app.tracking3.FavoritesRepository

class ToggleFavoriteUseCase(val favoritesRepository: FavoritesRepository) {
    suspend fun toggleFavorite(productId: String, cartItems: ProductDetail): Boolean {
        return if (favoritesRepository.isFavorite(productId)) {
            favoritesRepository.removeFavorite(productId, cartItems)
            false
        } else {
            favoritesRepository.addFavorite(productId, cartItems)
            true
        }
    }
}
