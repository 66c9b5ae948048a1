/*
 * Forwards the toolbar's left button to the view model as FavoritesAction.Back; every other
 * toolbar action falls through and does nothing.
 */
package app.favorites.handlers

import com.melvotec.consumer.component.toolbar.ToolbarAction
import com.melvotec.consumer.feature.favorites.FavoritesAction
import com.melvotec.consumer.feature.favorites.FavoritesFragment

internal class ToolbarActionHandler(private val fragment: FavoritesFragment) :
    Function1<ToolbarAction, Unit> {
    override fun invoke(action: ToolbarAction) {
        when (action) {
            ToolbarAction.SelectButtonLeft -> fragment.viewModel.onAction(FavoritesAction.Back)
            else -> {}
        }
    }
}
