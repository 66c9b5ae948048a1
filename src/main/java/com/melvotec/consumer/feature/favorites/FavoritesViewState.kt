/*
 * Screen states: loading, a ready list of product tiles, empty, and two error kinds that the
 * screen shows alike with a retry.
 */
package com.melvotec.consumer.feature.favorites

import app.product2.ProductTileState

sealed interface FavoritesViewState {

    data object Loading : FavoritesViewState

    data class Ready(
        val products: List<ProductTileState>
    ) : FavoritesViewState

    data object Empty : FavoritesViewState

    data object NetworkError : FavoritesViewState

    data object Error : FavoritesViewState
}
