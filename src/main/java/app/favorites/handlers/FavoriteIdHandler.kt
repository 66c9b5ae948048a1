/*
 * Wraps a favorite id in FavoritesAction.Remove and hands it to the fragment's view model through
 * onAction.
 */
package app.favorites.handlers

import com.melvotec.consumer.feature.favorites.FavoritesAction
import com.melvotec.consumer.feature.favorites.FavoritesFragment

internal class FavoriteIdHandler(private val fragment: FavoritesFragment) :
    Function1<String, Unit> {
    override fun invoke(id: String) {
        fragment.viewModel.onAction(FavoritesAction.Remove(id))
    }
}
