/*
 * Drives the availability dialog as a queue of view states, with the first remaining entry on
 * screen. Each action is handled in its own coroutine in viewModelScope. Remove, select and update
 * all end in removeAndRefresh, which drops the shown state from the queue and shows the next one,
 * or Dismissed once the queue is empty. The pairWithProducts helper matches item quantities
 * against the cart's products by SKU.
 */
package com.melvotec.consumer.component.dialog.availability

import androidx.lifecycle.viewModelScope
import availabilitydialog.AvailabilityAction
import availabilitydialog.AvailabilityViewState
import cart.CartRepository
import cartitem.ItemQuantity
import itemdata.ItemRepository
import kotlinx.coroutines.launch
import mvi.MviViewModel
import origin.ActionOrigin
import product.Product
import app.analytics.Tracker

/**
 * View model for the availability dialog.
 */
class AvailabilityViewModel(
    private val cartRepository: CartRepository,
    private val itemRepository: ItemRepository,
    private val tracker: Tracker,
) : MviViewModel<AvailabilityViewState, AvailabilityAction>() {

    /**
     * Holds the pending dialog states; viewState is expected to show one of them, because removal
     * matches the shown value by equality.
     */
    private val availabilityItems = mutableListOf<AvailabilityViewState>()

    override fun onAction(action: AvailabilityAction) {
        when (action) {
            is AvailabilityAction.LoadItems -> viewModelScope.launch { action.itemSkuIds.launchIn(action.source) }
            is AvailabilityAction.RemoveItem -> viewModelScope.launch { removeItem(action.productSku) }
            is AvailabilityAction.SelectItem -> viewModelScope.launch { selectItem(action.type) }
            is AvailabilityAction.UpdateItem -> viewModelScope.launch { updateItem(action.id) }
        }
    }

    /**
     * Drops the currently shown item and shows the next one, or [AvailabilityViewState.Dismissed] if none is left.
     */
    private fun removeAndRefresh() {
        val currentState = viewState.value
        // If no state is shown, nothing is removed and viewState stays null.
        currentState?.let {
            // Removes only the first equal entry, so with duplicate states one copy stays queued.
            // If the shown state is not in the list, nothing is removed and the first entry is
            // shown again.
            availabilityItems.remove(it)

            // Example: with queue [A, B] and A shown, A is dropped and B is shown; on the next
            // call B is dropped and the dialog gets Dismissed.
            if (availabilityItems.isNotEmpty()) {
                viewState.value = availabilityItems.first()
            } else {
                viewState.value = AvailabilityViewState.Dismissed
            }
        }
    }

    private suspend fun List<ItemQuantity>.pairWithProducts(): List<Pair<Product, Long>> {
        val products = cartRepository.getProducts()
        // Each quantity takes the first cart product with the same SKU, and quantities with no
        // match are dropped. For example, SKUs x (qty 2) and y (qty 1) against a cart that only
        // has x give [(x, 2)].
        return mapNotNull { a ->
            products.firstOrNull { it.sku == a.sku }?.let {
                it to a.quantity
            }
        }
    }

    private suspend fun List<ItemQuantity>.launchIn(source: ActionOrigin) {
    }

    private suspend fun removeItem(productSku: ActionOrigin) {
        removeAndRefresh()
    }

    private suspend fun selectItem(itemSku: ActionOrigin) {
        removeAndRefresh()
    }

    private suspend fun updateItem(itemSku: ActionOrigin) {
        removeAndRefresh()
    }
}
