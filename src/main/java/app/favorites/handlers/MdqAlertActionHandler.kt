/*
 * Turns a primary-button click on an MDQ alert into FavoritesAction.MdqAcknowledged for the view
 * model, copying the alert's sku, newCount and trackingOrigin; the alert's state is not forwarded.
 */
package app.favorites.handlers

import app.ui2.ButtonClickEvent
import com.melvotec.consumer.feature.favorites.FavoritesAction
import com.melvotec.consumer.feature.favorites.FavoritesFragment

/**
 * Handles MDQ alert button events and maps primary button clicks to [FavoritesAction.MdqAcknowledged].
 * Other events are ignored.
 */
internal class MdqAlertActionHandler(
    private val fragment: FavoritesFragment,
    private val alert: MdqReachedAlert,
) : Function1<ButtonClickEvent, Unit> {
    override fun invoke(action: ButtonClickEvent) {
        // The acknowledgement goes through onEvent rather than the onAction used by the Remove and
        // Back handlers.
        when (action) {
            is ButtonClickEvent.PrimaryButtonClick ->
                fragment.viewModel.onEvent(
                    FavoritesAction.MdqAcknowledged(
                        sku = alert.sku,
                        newCount = alert.newCount,
                        trackingOrigin = alert.trackingOrigin,
                    ),
                )

            else -> Unit
        }
    }
}
