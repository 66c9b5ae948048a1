/*
 * Publishes favorites view state from a list of cart items, choosing an empty state or a ready
 * state built item by item.
 */
package com.melvotec.consumer.feature.favorites

import ageverification2.AgeGateway
import app.cart.model.ThreeSlotItem
import app.navigation2.ProductDetail

private suspend fun loadFavorites(items: List<ThreeSlotItem>, viewModel: FavoritesViewModel) {
    if (items.isEmpty()) {
        viewModel.setState(FavoritesViewState.Empty)
    } else {
        // Each item goes through AgeGateway.verify with the view model's mapper, the CategoryInfo
        // origin and that item's cart status; map keeps the input order.
        viewModel.setState(
            FavoritesViewState.Ready(items.map { item ->
                AgeGateway.verify(
                    repository = viewModel.productItemMapper,
                    item = item,
                    origin = ProductDetail.CategoryInfo,
                    status = viewModel.cartManager.checkStatus(item),
                )
            })
        )
    }
}
