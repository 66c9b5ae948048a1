package app.cart.view

import app.cart.model.Collection as Collection2
import app.navigation2.CollectionRoute
import app.layout.ListingState

interface CollectionLoader {
    /**
     * currentRouteCollection is nullable, so implementations must handle having no current route.
     */
    suspend fun refresh(
        selectedCollection: Collection2,
        currentRouteCollection: CollectionRoute?,
        forceRefreshOnNewRoute: Boolean,
        isManual: Boolean
    ): ListingState
}
