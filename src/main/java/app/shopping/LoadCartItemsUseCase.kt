/*
 * Fetches favorites from the repository and, on success, passes them with the sync source through
 * refreshAll. The resulting products are wrapped in a CartItemList. On failure, the model is
 * placed in a new Failure.
 */
package app.shopping

import app.cart.refreshAll
import app.cart.SyncSource
import app.product.api.Outcome
import app.tracking3.FavoritesRepository

class LoadCartItemsUseCase(
    val repository: FavoritesRepository,
    val cartRepository: SyncSource
) {
    suspend fun loadCartItems(): Outcome<CartItemList> {
        return when (val outcome = repository.fetchFavorites()) {
            is Outcome.Failure -> Outcome.Failure(outcome.model)
            is Outcome.Success -> {
                val cartItems = outcome.value
                val products = refreshAll(cartRepository, cartItems)
                Outcome.Success(CartItemList(products))
            }
        }
    }
}
